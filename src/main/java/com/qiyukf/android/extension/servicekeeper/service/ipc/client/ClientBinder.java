/*
 * Client side of the IPC link, with its own create/destroy lifecycle. Service keepers register
 * here to receive server-pushed messages. It also exposes the current server proxy, which may be
 * null while unconnected, and this client's identity.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.Lifecycle;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.ClientInfo;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IpcServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.service.IpcServiceKeeper;

public interface ClientBinder extends Lifecycle {

    void register(IpcServiceKeeper serviceKeeper);

    void unregister(IpcServiceKeeper serviceKeeper);

    @Nullable
    IpcServer getIpcServer();

    @NonNull
    ClientInfo getClientInfo();
}
