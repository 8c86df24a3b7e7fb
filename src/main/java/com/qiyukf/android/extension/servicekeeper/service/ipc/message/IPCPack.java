/*
 * Wraps an optional Parcelable payload with an IPCRoute so both travel together through Binder
 * calls. A new pack always starts with an empty route, which callers fill through getRoute.
 * Parceling writes content then route, and the Parcel constructor reads them back in that order.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * IPC 消息包装类
 *
 */
public class IPCPack<Content extends Parcelable> implements Parcelable {

    public static final Creator<IPCPack> CREATOR = new Creator<IPCPack>() {
        @Override
        public IPCPack createFromParcel(Parcel in) {
            return new IPCPack(in);
        }

        @Override
        public IPCPack[] newArray(int size) {
            return new IPCPack[size];
        }
    };

    @NonNull
    private IPCRoute route;

    @Nullable
    private Content content;

    /**
     * The route is always created here, so getRoute is non-null for packs built in this process.
     */
    public IPCPack(@Nullable Content content) {
        this.content = content;
        this.route = new IPCRoute();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取数据
     */
    @Nullable
    public Content getContent() {
        return content;
    }

    /**
     * 获取路由
     */
    @NonNull
    public IPCRoute getRoute() {
        return route;
    }


    @Override
    public String toString() {
        return "IPCPack{" +
                "content=" + content +
                ", ipcRoute=" + route +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.route, flags);
    }

    protected IPCPack(Parcel in) {
        // Content is read with IPCPack's class loader, so the payload class must be loadable by
        // it; a null content reads back as null.
        this.content = in.readParcelable(IPCPack.class.getClassLoader());
        // Must follow the content read, mirroring writeToParcel.
        this.route = in.readParcelable(IPCRoute.class.getClassLoader());
    }
}
