/*
 * Service side of the lock service, keyed by the IpcLockId handed to BaseIPCService; it declares
 * only a TAG constant and this constructor.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.lock;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.base.BaseIPCService;

public class LockServiceController extends BaseIPCService<IpcLockId> implements LockServiceApi {

    private static final String TAG = "c";

    public LockServiceController(@NonNull IpcLockId uniqueId) {
        super(uniqueId);
    }
}
