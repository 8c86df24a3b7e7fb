/*
 * Fixes ObservableServiceBase's subscriber type to ObservableSubscriber of the emitted type, so a
 * publisher sends Emit values to those subscribers; it adds no behaviour of its own.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.ObservableSubscriber;

/**
 * Publisher: 发布者是 IPC接口的 实现者
 */
public final class ObservablePublisher<Emit extends Parcelable>
        extends ObservableServiceBase<Emit, ObservableSubscriber<Emit>> {

    public ObservablePublisher(@NonNull ObservableServiceId<Emit> observableServiceId) {
        super(observableServiceId);
    }
}
