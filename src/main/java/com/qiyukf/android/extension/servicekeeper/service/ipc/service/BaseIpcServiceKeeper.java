/*
 * Keeper that ties its IPC services to one ClientBinder. create() registers the keeper with the
 * binder so pushed messages can reach its services through findTick. registerService hands each
 * service the binder, and destroy() unregisters the keeper.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperException;
import com.qiyukf.android.extension.servicekeeper.keeper.Listener;
import com.qiyukf.android.extension.servicekeeper.service.Service;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.ClientBinder;

public abstract class BaseIpcServiceKeeper<ServiceUniqueId extends IpcUniqueId, ServiceTick extends IpcService>
        extends Listener
        implements IpcServiceKeeper {

    public BaseIpcServiceKeeper(@NonNull ClientBinder ipcClient) {
        this.ipcClient2 = ipcClient;
    }

    @NonNull
    protected ClientBinder ipcClient2;

    @Override
    public final void create() {
        // The base create runs before registration, so the keeper is set up before pushed messages
        // can reach it.
        super.create();

        // 注册Ipc Client
        ipcClient2.register(this);
    }

    @Override
    public final Service registerService(@NonNull Service serviceKeeper) throws ServiceKeeperException {
        // The cast accepts only IpcService instances; any other service fails with
        // ClassCastException before base registration. The binder is set on the object the base
        // registration returns.
        IpcService serviceTick = (IpcService) super.registerService((ServiceTick) serviceKeeper);
        serviceTick.setIpcClient(ipcClient2);
    	return serviceTick;
    }

    @Override
    @Nullable
    public final IpcService findTick(@NonNull String serviceUniqueId) {
        // ClientBinderImpl calls this for each pushed message, using the service id string.
        return (IpcService) super.findService(serviceUniqueId);
    }

    @Override
    public final void destroy() {
        // The keeper stays registered with the binder until the base destroy has finished.
        super.destroy();

        // 反注册Ipc Client
        ipcClient2.unregister(this);
    }
}
