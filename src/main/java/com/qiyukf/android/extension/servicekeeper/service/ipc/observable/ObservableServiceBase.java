/*
 * Publishes Parcelable values to subscribers, across processes when possible and in this process
 * otherwise. send wraps a value in a fresh IPCPack and hands it to the connected IpcServer under
 * the observable unique id and this instance's id; dispatch delivers a pack's content to every
 * registered subscriber here. When no server is reachable or the server call throws, the pack is
 * dispatched locally and send returns false. When prepareRequest rejects the pack, nothing is
 * delivered and send also returns false.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.BaseIPCService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.exception.IPCException;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IpcServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.ObservableSubscriber;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 观察者Service基类
 */
public class ObservableServiceBase<Emit extends Parcelable, Subscriber extends ObservableSubscriber<Emit>> extends BaseIPCService<ObservableServiceId<Emit>> implements ObservableServiceApi<Emit, Subscriber> {

    private static final String TAG = "d";

    /**
     * 注意: 订阅者未作弱引用处理
     */
    protected final Set<Subscriber> subscribers = Collections.synchronizedSet(
            new CopyOnWriteArraySet<Subscriber>()
    );

    public ObservableServiceBase(@NonNull ObservableServiceId<Emit> observableServiceId) {
        super(observableServiceId);
    }

    /**
     * Returns false if an equal subscriber is already registered, so none receives a value twice.
     */
    public final boolean addSubscriber(@NonNull Subscriber subscriber) {
        return subscribers.add(subscriber);
    }

    /**
     * True only when the pack reached the IpcServer; a null emit is allowed and reaches
     * subscribers as null.
     */
    public final boolean send(@Nullable Emit emit) {
        boolean success;
        try {
            success = dispatchLocally(new IPCPack<>(emit));
        } catch (IPCException exception) {
            Logger.error("[IPCObservableService]sendOrDispatch error: ", exception);
            success = false;
        }
        return success;
    }

    @Override
    public final void dispatch(@NonNull IPCPack<Emit> ipcPack) {
        Emit content = ipcPack.getContent();
        // Iterates a snapshot, so a subscriber added during dispatch misses this value.
        for (Subscriber subscriber : subscribers) {
            subscriber.onReceive(content);
        }
    }

    private boolean dispatchLocally(@NonNull IPCPack<Emit> emitIPCPack) throws IPCException {
        IpcServer ipcServer = null;

        // ipcClient is inherited and may be null before a client binder is attached.
        if (ipcClient != null) {
            ipcServer = ipcClient.getIpcServer();
        }
        if (ipcServer == null) {
            Logger.warn("[" + TAG + "]send fail[dispatch]. ipcClientBinder or IPCServer is null(IPC Server not connected).");

            // Fallback: with no server, subscribers in this process still get the value, yet send
            // reports false.
            dispatch(emitIPCPack);

            return false;
        }
        // prepareRequest is inherited; a false result drops the pack with no local delivery.
        if (!prepareRequest(emitIPCPack)) {
            Logger.warn("[" + TAG + "]send fail. ipcPack: " + emitIPCPack);

            return false;
        }

        // 跨进程 分发 IPCPack
        try {
            // Routed by the observable unique id's name plus this instance's id, so the server can
            // find matching services.
            ipcServer.dispatchMessage(UniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID.name(), uniqueId.getId(), emitIPCPack);
        } catch (Exception exception) {
            Logger.error("[" + TAG + "]send fail[dispatch]. ipcPack: " + emitIPCPack, exception);

            // A failed cross-process send still reaches local subscribers, but send returns false.
            dispatch(emitIPCPack);

            return false;
        }
        return true;
    }
}
