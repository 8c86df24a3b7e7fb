/*
 * Routing data attached to an IPCPack: the sender's ClientInfo plus two optional Bundles. Only
 * skcSerial has a setter; within this class paramExtra and receiveExtra are set only by the Parcel
 * constructor, and receiveExtra has no getter. Parceling writes and reads the three fields in the
 * same order.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * IPC 路由
 */
public class IPCRoute implements Parcelable {

    public static final Creator<IPCRoute> CREATOR = new Creator<IPCRoute>() {
        @Override
        public IPCRoute createFromParcel(Parcel in) {
            return new IPCRoute(in);
        }

        @Override
        public IPCRoute[] newArray(int size) {
            return new IPCRoute[size];
        }
    };

    private ClientInfo skcSerial;

    @Nullable
    private Bundle paramExtra;

    @Nullable
    private Bundle receiveExtra;

    /**
     * Leaves all three fields null; IPCPack creates its routes this way.
     */
    public IPCRoute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public Bundle getParamExtra() {
        return paramExtra;
    }

    public ClientInfo getSkcSerial() {
        return skcSerial;
    }

    public void setSkcSerial(ClientInfo skcSerial) {
        this.skcSerial = skcSerial;
    }

    @Override
    public String toString() {
        return "IPCRoute{" +
                "fromSKCSerial=" + skcSerial +
                ", paramExtra=" + paramExtra +
                ", receiveExtra=" + receiveExtra +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.skcSerial, flags);
        // writeBundle accepts null and readBundle returns null for it, so empty extras survive the
        // round trip.
        dest.writeBundle(this.paramExtra);
        dest.writeBundle(this.receiveExtra);
    }

    protected IPCRoute(Parcel in) {
        // Reads must follow writeToParcel's order: ClientInfo, then paramExtra, then receiveExtra.
        this.skcSerial = in.readParcelable(ClientInfo.class.getClassLoader());
        this.paramExtra = in.readBundle();
        this.receiveExtra = in.readBundle();
    }

}
