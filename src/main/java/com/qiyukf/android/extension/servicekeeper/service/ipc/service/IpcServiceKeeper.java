/*
 * Keeper whose services can be looked up by their string id, which is how the client binder routes
 * pushed messages.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.keeper.ServiceKeeper;

public interface IpcServiceKeeper<ServiceUniqueId extends IpcUniqueId, ServiceTick extends IpcService> extends ServiceKeeper<ServiceUniqueId, ServiceTick> {

    @Nullable
    ServiceTick findTick(@NonNull String serviceUniqueId);
}
