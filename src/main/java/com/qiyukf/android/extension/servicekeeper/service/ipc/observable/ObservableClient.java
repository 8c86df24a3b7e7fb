/*
 * Client side of the observable service: a final BaseIPCServiceClient over ObservableServiceId and
 * ObservableServiceApi, built from an IPCClientBinder passed straight to the base class.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.base.BaseIPCServiceClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IPCClientBinder;

public final class ObservableClient extends BaseIPCServiceClient<ObservableServiceId, ObservableServiceApi> implements ObservableApi {

    public ObservableClient(@NonNull IPCClientBinder ipcClient) {
        super(ipcClient);
    }
}
