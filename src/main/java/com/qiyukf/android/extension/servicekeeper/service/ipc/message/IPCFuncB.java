/*
 * Binder interface for one remote call that switches something on or off, setEnabled, in the
 * Stub/Proxy pattern. The proxy encodes the boolean as an int (1 or 0), sends a two-way
 * transaction and rethrows any exception from the reply; the Stub checks the token, treats any
 * nonzero int as true and calls setEnabled. Unlike the other stubs here, this Stub neither
 * attaches itself as local interface nor implements asBinder, so subclasses must supply asBinder.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCFuncB extends IInterface {

    void setEnabled(boolean enabled) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPCFuncB {
        private static final String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFuncB";

        /**
         * With no attachInterface call, queryLocalInterface on this binder returns null, so
         * asInterface wraps even a same-process instance in Proxy2.
         */
        public Stub() {
        }

        /**
         * Cast an IBinder object into an com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFuncB interface,
         * generating a proxy if needed.
         */
        public static IPCFuncB asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCFuncB))) {
                return ((IPCFuncB) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero value decodes to true; the proxy writes exactly 1 or 0.
                    _arg0 = (0 != data.readInt());
                    this.setEnabled(_arg0);
                    // Success header read back by the proxy's readException.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation of com.qiyukf.android.extension.servicekeeper.service.ipc.tx.IPCFuncB.
         */
        private static final class Proxy2 implements IPCFuncB {
            /**
             * Must equal the Stub's code for setEnabled (FIRST_CALL_TRANSACTION + 0).
             */
            private final int TRANSACTION_setEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    // Synchronous call (flags 0): the caller blocks until the remote setEnabled
                    // returns.
                    boolean _status = remote.transact(TRANSACTION_setEnabled, data, reply, 0);
                    // A false status routes the call to defaultImpl when set, skipping
                    // readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setEnabled(enabled);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Recycled in finally so pooled Parcels are released on every path.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Null until assigned; getDefaultImpl reads it.
             */
            public static IPCFuncB defaultImpl;

        }

        private final int TRANSACTION_setEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static IPCFuncB getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }


}
