/*
 * Client side of the lock service, binding IpcLockId to LockServiceApi through
 * BaseIPCServiceClient; the required IPCClientBinder goes straight to the base class and nothing
 * else is added.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.lock;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.base.BaseIPCServiceClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IPCClientBinder;

public class LockServiceClient extends BaseIPCServiceClient<IpcLockId, LockServiceApi> implements LockApi {

    private static final String TAG = "d";

    public LockServiceClient(@NonNull IPCClientBinder ipcClient) {
       super(ipcClient);
    }
}
