/*
 * Identifies the IPC lock service: a ServiceId typed to LockServiceClient, built with a default or
 * caller-given id string, whose getUniqueId always reports UniqueId.IPC_LOCK_UNIQUE_ID.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.lock;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.ServiceId;
import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.IPCUniqueId;

public final class IpcLockId extends ServiceId<LockServiceClient> implements IPCUniqueId<LockServiceClient> {

    public IpcLockId() {
    }

    public IpcLockId(@NonNull String id) {
        super(id);
    }

    @Override
    public final UniqueId getUniqueId() {
        return UniqueId.IPC_LOCK_UNIQUE_ID;
    }
}
