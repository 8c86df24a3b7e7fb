/*
 * Binder interface for delivering a message, addressed by service name and carrying an optional
 * IPCPack, to a client process, in the usual Stub/Proxy pattern. asInterface returns the local
 * object when the binder lives in this process and otherwise wraps it in Proxy2. The proxy writes
 * the interface token, the name, a presence flag and the pack into a Parcel and sends it one-way;
 * the Stub checks the token, reads the same fields in the same order, rebuilds the pack through
 * IPCPack.CREATOR and calls dispatchMessage on the local implementation.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCClient extends IInterface {

    void dispatchMessage(String serviceName, IPCPack ipcPack) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPCClient {

        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCClient";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object, so
            // same-process callers skip the Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCClient interface,
         * generating a proxy if needed.
         */
        public static IPCClient asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCClient))) {
                return ((IPCClient) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the interface-descriptor query that Binder uses to identify this
                    // interface.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_dispatchMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    IPCPack _arg1;
                    // Presence flag: 0 means the proxy sent a null pack, any other value means a
                    // parcelled pack follows.
                    if ((0 != data.readInt())) {
                        _arg1 = IPCPack.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // No reply is written: the proxy sends one-way with a null reply Parcel.
                    this.dispatchMessage(_arg0, _arg1);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation of com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCClient.
         */
        private static final class Proxy2 implements IPCClient {
            /**
             * Must equal the Stub's transaction code (FIRST_CALL_TRANSACTION + 0) or onTransact
             * falls through to the default branch.
             */
            private final int TRANSACTION_dispatchMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void dispatchMessage(String serviceName, IPCPack ipcPack) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serviceName);
                    if (ipcPack != null) {
                        data.writeInt(1);
                        ipcPack.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the remote dispatchMessage, so
                    // remote exceptions never reach this caller.
                    boolean _status = this.remote.transact(TRANSACTION_dispatchMessage, data, null , FLAG_ONEWAY);
                    // A false status means the binder did not handle the code; the call then goes
                    // to the static defaultImpl if one has been set.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dispatchMessage(serviceName, ipcPack);
                        return;
                    }
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    data.recycle();
                }
            }

            /**
             * Null until some caller assigns it; getDefaultImpl reads this field.
             */
            public static IPCClient defaultImpl;

        }

        public static IPCClient getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        private final int TRANSACTION_dispatchMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);

    }

}
