/*
 * Service that needs a ClientBinder to reach the IPC server. The binder is supplied at
 * registration rather than through the constructor.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.service;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.servicekeeper.service.Service;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.ClientBinder;

public interface IpcService<ServiceUniqueId extends UniqueId> extends Service<ServiceUniqueId> {

    void setIpcClient(@NonNull ClientBinder ipcClient);
}
