/*
 * Base for services that reach the IPC server through a ClientBinder injected after construction.
 * prepareRequest checks that the binder is present and stamps an outgoing pack's route with this
 * client's info when none is set.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.service.BaseService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCRoute;

public abstract class BaseIpcService<ServiceUniqueId extends IpcUniqueId> extends BaseService<ServiceUniqueId> implements IpcService<ServiceUniqueId> {

    public BaseIpcService(@NonNull ServiceUniqueId serviceUniqueId) {
        super(serviceUniqueId);
    }

    /**
     * Null until setIpcClient; BaseIpcServiceKeeper.registerService sets it when the service is
     * registered.
     */
    protected ClientBinder ipcClient;

    @Override
    public final void setIpcClient(@NonNull ClientBinder ipcClient) {
        this.ipcClient = ipcClient;
    }

    /**
     * Returns false only when no binder has been set. A null request still returns true, and a
     * route that already carries a serial keeps it unchanged.
     */
    final protected boolean prepareRequest(@Nullable IPCPack<?> request) {
        if (ipcClient == null) {
            return false;
        }

        if (request == null) {
            return true;
        }

        IPCRoute route = request.getRoute();
        if (route.getSkcSerial() == null) {
            route.setSkcSerial(ipcClient.getClientInfo());
        }

        return true;

    }
}
