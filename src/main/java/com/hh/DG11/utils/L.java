/*
 * Thin wrapper over android.util.Log; the one-argument forms log under the fixed tag "DG11".
 */
package com.hh.DG11.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "DG11";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
