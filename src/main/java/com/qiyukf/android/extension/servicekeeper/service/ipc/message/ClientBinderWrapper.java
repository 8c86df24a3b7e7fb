/*
 * Carries a client's ClientInfo together with its IBinder as a Parcelable, so both cross a process
 * boundary in one object. Parceling writes the ClientInfo first and the binder second, and the
 * Parcel constructor reads them back in that order. Equality and hashing use only the ClientInfo,
 * so two wrappers with equal client info but different binders count as the same entry in a set or
 * map key.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.util.ObjectUtils;

import java.util.Arrays;

/**
 * 包装来自客户端的Binder
 */
public final class ClientBinderWrapper implements Parcelable {

    public static final Creator<ClientBinderWrapper> CREATOR = new Creator<ClientBinderWrapper>() {
        @Override
        public ClientBinderWrapper createFromParcel(Parcel source) {
            return new ClientBinderWrapper(source);
        }

        @Override
        public ClientBinderWrapper[] newArray(int size) {
            return new ClientBinderWrapper[size];
        }
    };

    private ClientInfo skcSerial;

    @NonNull
    private IBinder binder;

    public ClientBinderWrapper(ClientInfo skcSerial, @NonNull IBinder binder) {
        this.skcSerial = skcSerial;
        this.binder = binder;
    }

    @NonNull
    public IBinder getBinder() {
        return binder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ClientBinderWrapper.class != o.getClass()) {
            return false;
        }
        ClientBinderWrapper that = (ClientBinderWrapper) o;
        return ObjectUtils.equal(skcSerial, that.skcSerial);
    }

    @Override
    public int hashCode() {

        // One-element Arrays.hashCode: a null skcSerial yields 31 * 1 + 0 = 31, otherwise 31 +
        // skcSerial.hashCode().
        return Arrays.hashCode(new Object[]{skcSerial});
    }

    @Override
    public String toString() {
        return "ClientBinderWrapper{" +
                "skcSerial=" + skcSerial +
                ", binder=" + binder +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.skcSerial, flags);
        // The binder is written as a live reference, so the receiving process gets a handle to the
        // same remote object, not a copy.
        dest.writeStrongBinder(this.binder);
    }

    protected ClientBinderWrapper(Parcel in) {
        // Must read in the order writeToParcel writes: ClientInfo first, then the binder.
        this.skcSerial = in.readParcelable(ClientInfo.class.getClassLoader());
        this.binder = in.readStrongBinder();
    }
}
