/*
 * Identifies an observable service: a ServiceId bound to ObservableApi, built with a default or
 * given id string, whose getUniqueId always returns IPC_OBSERVABLE_SERVICE_UNIQUE_ID. T is not
 * used in the body; ObservableServiceBase ties it to the emitted type.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.ServiceId;
import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.IPCUniqueId;

public final class ObservableServiceId<T> extends ServiceId<ObservableApi> implements IPCUniqueId<ObservableApi> {

    public ObservableServiceId() {
    }

    public ObservableServiceId(@NonNull String id) {
        super(id);
    }

    @Override
    public final UniqueId getUniqueId() {
        return UniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID;
    }
}
