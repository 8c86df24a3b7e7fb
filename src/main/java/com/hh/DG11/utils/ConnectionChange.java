/*
 * Wraps a Context so callers can ask NetUtils whether the network is available without passing the
 * Context each time.
 */
package com.hh.DG11.utils;

import android.content.Context;

/**
 * 网络是否可用（旧版）
 */
public class ConnectionChange {

    private final Context context;

    public ConnectionChange(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(context);
    }
}
