/*
 * Contract for a start/stop component that always exposes a non-null unique id of a chosen
 * UniqueId subtype.
 */
package com.qiyukf.android.extension.servicekeeper.service;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.UniqueId;

public interface Service<ServiceUniqueId extends UniqueId> {

    void start();

    void stop();

    @NonNull
    ServiceUniqueId getUniqueId();
}
