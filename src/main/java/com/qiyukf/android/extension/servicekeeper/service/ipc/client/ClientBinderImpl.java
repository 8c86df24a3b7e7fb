/*
 * Binds to an Android service acting as IPC server and routes messages that server pushes to
 * locally registered service keepers. create() wraps a local callback binder and binds.
 * onServiceConnected stores the server proxy and attaches the wrapper, and the server's attach
 * callback sets ready and calls onAttached on listeners. On disconnect the client detaches,
 * notifies listeners and binds again. destroy() detaches, unbinds and clears all registered
 * keepers. Each pushed dispatchMessage call looks up the target service id in every registered
 * keeper.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.service.ipc.listener.IpcConnectionListener;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.ClientBinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.ClientInfo;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCFunc;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IPCPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.message.IpcServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.IPCCommunicationAndroidService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.service.IpcService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.service.IpcServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.service.receive.ReceivableIpcService;
import com.qiyukf.android.extension.util.CollectionUtil;
import com.qiyukf.android.extension.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ClientBinderImpl implements ClientBinder {

    private static final String TAG = "b";

    /**
     * Only stores context and identity; nothing is bound until create().
     */
    public ClientBinderImpl(@NonNull Context context, @NonNull ClientInfo clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    /**
     * 当前ipc client注册的ServiceKeeper集合，用于接收ipc server推送信息时，定向调用其对应的依赖实现
     */
    private Set<IpcServiceKeeper> registries = new CopyOnWriteArraySet<>();

    /**
     * Server proxy set in onServiceConnected; null before the first connection and after detach,
     * whose finally block clears it.
     */
    @Nullable
    private IpcServer ipcServer;

    @NonNull
    private ClientInfo clientInfo;

    private boolean connected;

    private Context context;

    /**
     * ClientBinder实例，接收ipc server推送的消息并分发给对应的ServiceKeeper
     */
    private final IBinder clientBinder = new IPCClient.Stub() {
        @Override
        public final void dispatchMessage(String serviceUniqueId, IPCPack p) throws RemoteException {
            Logger.debug("[IPCClientBinder]clientBinder, onReceive, type: " + serviceUniqueId + ", p: " + p + ", pid: " + Process.myPid());
            // With no registered keepers the pack is dropped silently, without the warning below.
            if (CollectionUtil.isEmpty(registries)) {
                return;
            }
            boolean completed = false;
            // registries is copy-on-write, so a register or unregister during this loop does not
            // affect the current pass.
            for (IpcServiceKeeper r: registries) {
                IpcService tick = r.findTick(serviceUniqueId);
                // A service found under the id that is not a ReceivableIpcService is skipped and
                // does not count as delivered, so it still leads to the warning.
                if (tick instanceof ReceivableIpcService) {
                    completed = true;
                    ((ReceivableIpcService)tick).onReceive(p);
                }
            }

            if (!completed) {
                Logger.warn("[IPCClientBinder]binder.onReceive, the service uniqueId[" + serviceUniqueId + "] not found !, bindServiceKeepers.size: " + registries.size());
            }
        }
    };

    @Nullable
    private ClientBinderWrapper binderWrapper;

    /**
     * bind service : 绑定和服务端运行在其他进程的IPC Server
     */
    private void bind() {
        // Each bind, including every reconnect, creates a fresh wrapper. It must exist before
        // binding because onServiceConnected throws when it is null.
        binderWrapper = new ClientBinderWrapper(clientInfo, clientBinder);
        IPCCommunicationAndroidService.bind(context, serviceConnection);
    }

    /**
     * 关闭IPC Client与Server的通信
     */
    private void detach() throws RemoteException {
        // Returns early unless both proxy and wrapper exist, so a second call, or a call before
        // connecting, does nothing.
        if (ipcServer != null && binderWrapper != null) {
            Logger.debug("[IPCClientBinder]detach...");
            connected = false;
            try {
                ipcServer.detach(clientInfo, binderWrapper, new IPCFunc.Stub() {
                    @Override
                    public void invoke() throws RemoteException {
                        ready = true;
                        if (!CollectionUtil.isEmpty(listeners)) {
                            for (WeakReference<IpcConnectionListener> l : listeners) {
                                if (l != null) {
                                    l.get();
                                }
                            }
                        }
                    }
                });
            } catch (Throwable throwable) {
                Logger.error("[IPCClientBinder]detach, ipcServer.detach error: ", throwable);
            } finally {
                ipcServer = null;
                binderWrapper = null;
            }
        }
    }

    private boolean ready;

    // ServiceConnection回调
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // ready is reset here and becomes true only when the server invokes the attach
            // callback.
            connected = true;
            ready = false;

            ipcServer = IpcServer.Stub.asInterface(service);

            Logger.debug("[IPCClientBinder]serviceConnection.onServiceConnected, ipcServer: " + ipcServer);

            // The wrapper is normally created by bind() before binding; without it the callback
            // throws instead of attaching.
            if (binderWrapper == null) {
                throw new IllegalArgumentException("[" + TAG + "]serviceConnection.onServiceConnected, binderWrapper is null !");
            }

            // Listeners are notified before attach is requested, so they run while ready is still
            // false.
            notifyListenersConnected();

            try {
                // The attach callback is registered only when the proxy is non-null.
                if (ipcServer != null) {
                    // 将client注册到ipc server
                    ipcServer.attach(clientInfo, binderWrapper, new IPCFunc.Stub() {
                        @Override
                        public void invoke() throws RemoteException {
                            // ready is set before listeners are told, so an onAttached handler
                            // already sees the attached state.
                            ready = true;
                            if (!CollectionUtil.isEmpty(listeners)) {
                                for (WeakReference<IpcConnectionListener> l : listeners) {
                                    if (l != null) {
                                        // Listeners are held weakly; cleared references are
                                        // skipped but stay in the set.
                                        IpcConnectionListener listener = l.get();
                                        if (listener != null) {
                                            listener.onAttached();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (RemoteException e) {
                // An attach failure is only logged: ready stays false and no reconnect starts from
                // here.
                Logger.error("[" + TAG + "]serviceConnection.onServiceConnected error: ", e);
            }
        }

        // onServiceDisconnected 时detach()、bind()
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("[IPCClientBinder]serviceConnection, onServiceDisconnected, name: " + name);
            connected = false;
            ready = false;

            // Without a wrapper there is nothing to detach, and the method returns before the
            // reconnect.
            if (binderWrapper == null) {
                Logger.warn("[" + TAG + "]serviceConnection.onServiceDisconnected, binderWrapper is null !");
                return;
            }

            // Detach errors are logged and do not stop the reconnect below.
            try {
                // 主动关闭Ipc Client与Server的通信
                detach();
            } catch (Throwable throwable) {
                Logger.error("[" + TAG + "]serviceConnection.onServiceDisconnected detach error: ", throwable);
            }

            // 与ipc server断开后重连
            reconnect2();
        }
    };

    @Override
    public final void register(IpcServiceKeeper serviceKeeper) {
        // Backed by a set, so registering the same keeper twice keeps one entry.
        registries.add(serviceKeeper);
    }

    @Override
    public final void unregister(IpcServiceKeeper serviceKeeper) {
        registries.remove(serviceKeeper);
    }

    @Override
    @Nullable
    public final IpcServer getIpcServer() {
        return ipcServer;
    }

    @Override
    @NonNull
    public final ClientInfo getClientInfo() {
        return clientInfo;
    }

    /**
     * Listeners are notified first, then bind() creates a new wrapper, since detach has cleared
     * the old one.
     */
    protected final void reconnect2() {
        Logger.info("[IPCClientBinder]onServiceDisconnectedException, reconnect()...");

        notifyListenersDisconnected();

        bind();
    }

    protected final void notifyListenersConnected() {
        if (!CollectionUtil.isEmpty(listeners)) {
            for (WeakReference<IpcConnectionListener> l : listeners) {
                if (l != null) {
                    l.get();
                }
            }
        }
    }

    private void notifyListenersDisconnected() {
        if (Logger.isDebugEnabled()) {
            Logger.debug("[IPCClientBinder]onServiceDisconnected...");
        }

        if (!CollectionUtil.isEmpty(listeners)) {
            for (WeakReference<IpcConnectionListener> l : listeners) {
                if (l != null) {
                    l.get();
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------
    //  Listener
    // ---------------------------------------------------------------------------------

    @Nullable
    private Set<WeakReference<IpcConnectionListener>> listeners;

    public final void addListener(IpcConnectionListener listener) {
        // listeners stays null until the first addListener call.
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
        }

        // Duplicates are found by comparing referents through ObjectUtil.isEqual. Two distinct
        // WeakReference objects are never equal, so the set alone would not catch a repeated
        // listener.
        for (WeakReference<IpcConnectionListener> weakReference : listeners) {
            if (ObjectUtil.isEqual(weakReference.get(), listener)) {
                return;
            }
        }

        listeners.add(new WeakReference<>(listener));
    }

    // ---------------------------------------------------------------------------------
    //  ipc Client onCreate
    // ---------------------------------------------------------------------------------

    @Override
    public final void create() {
        // 绑定IPC Server (触发onServiceConnected)
        bind();
    }

    // ---------------------------------------------------------------------------------
    //  ipc Client onDestroy
    // ---------------------------------------------------------------------------------

    @Override
    public final void destroy() {
        // Detach runs while the proxy is still valid, before unbinding. An exception at any step
        // skips the rest of this block, but registries are still cleared because that line is
        // outside the try.
        try {
            // [IPC Server] detach
            detach();

            IPCCommunicationAndroidService.unbind(context, serviceConnection);

            connected = false;

            notifyListenersDisconnected();
        } catch (Throwable t) {
            Logger.error("[IIPCClientBinder]destroy, detach error, e: ", t);
        }

        registries.clear();
    }
}
