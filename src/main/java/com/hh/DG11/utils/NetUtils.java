/*
 * Reports whether an active network is connected, plus a variant that also shows a toast when it
 * is not.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Uses the application context for the system service; a missing context or service counts
        // as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which reads as offline.
        return info != null && info.isConnected();
    }

    /**
     * 检查网络，无网络时提示
     */
    public static boolean isNetWorkConnected(Context context) {
        boolean connected = isNetworkAvailable(context);
        if (!connected) {
            // The toast appears only on failure, and the result is returned either way, so callers
            // can still branch on it.
            ToastUtils.showToast("网络连接失败，请检查网络设置");
        }
        return connected;
    }
}
