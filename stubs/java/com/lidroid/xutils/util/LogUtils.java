// Stand-in for xUtils' LogUtils (not served): writes to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    /**
     * Logs under the fixed tag "LogUtils" here; xUtils tags each line with the calling class and
     * method.
     */
    public static void d(String content) {
        Log.d("LogUtils", String.valueOf(content));
    }
}
