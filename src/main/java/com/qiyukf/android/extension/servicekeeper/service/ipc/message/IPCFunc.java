/*
 * Binder interface for a single argument-free remote call, invoke, in the Stub/Proxy pattern.
 * asInterface hands back the local Stub when the binder lives in this process, otherwise a Proxy2.
 * The proxy sends a two-way transaction holding only the interface token, blocks until the Stub
 * has run invoke and written a no-exception header, then rethrows any exception the reply carries.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCFunc extends IInterface {

    void invoke() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPCFunc {
        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFunc";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface return this object directly for
            // same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFunc interface,
         * generating a proxy if needed.
         */
        public static IPCFunc asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCFunc))) {
                return ((IPCFunc) iin);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_invoke: {
                    data.enforceInterface(DESCRIPTOR);
                    this.invoke();
                    // Writes the success header that the proxy's readException consumes; without
                    // it the proxy would misread the reply.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation of com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFunc.
         */
        private static final class Proxy2 implements IPCFunc {
            /**
             * Must match the Stub's code so both sides agree on which transaction means invoke.
             */
            private final int TRANSACTION_invoke = (IBinder.FIRST_CALL_TRANSACTION + 0);

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void invoke() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: the calling thread waits for the remote
                    // invoke to finish.
                    boolean _status = remote.transact(TRANSACTION_invoke, data, reply, 0);
                    // On a false status the call falls back to the static defaultImpl when one is
                    // set, and readException is skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().invoke();
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply; a no-exception
                    // header simply passes.
                    reply.readException();
                } finally {
                    // Both Parcels are recycled in finally, also when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Null until assigned; read through getDefaultImpl.
             */
            public static IPCFunc defaultImpl;

        }

        private final int TRANSACTION_invoke = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static IPCFunc getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }

}
