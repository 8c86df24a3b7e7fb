/*
 * IPC service that accepts packs pushed from the server. The client binder calls onReceive for
 * each pushed pack whose service id matches, with payload type Emit.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.service.receive;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.service.IpcService;

public interface ReceivableIpcService<Emit extends Parcelable, ServiceUniqueId extends UniqueId> extends IpcService<ServiceUniqueId> {

    void onReceive(@NonNull IPCPack<Emit> pack);
}
