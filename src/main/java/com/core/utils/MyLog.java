/*
 * Sends framework debug and warning messages to logcat under one shared tag.
 */
package com.core.utils;

import android.util.Log;

/**
 * 框架日志：生命周期与网络数据的详细输出
 */
public class MyLog {

	private static final String TAG = "core";

	public static void outLogDetail(String msg) {
		Log.d(TAG, msg);
	}

	public static void outLogDetailWarning(String msg) {
		Log.w(TAG, msg);
	}
}
