/*
 * Sends debug, error and JSON messages to the Logger library, but only while Constant.isDebug is
 * false; null or empty messages are dropped.
 */
package com.hh.DG11.utils;

import android.text.TextUtils;

import com.hh.DG11.base.Constant;
import com.orhanobut.logger.Logger;

public class LoggerUtils {

    /**
     * Fixed when the class loads, so later changes to Constant.isDebug have no effect.
     */
    private static final boolean isLog = !Constant.isDebug;

    public static void debug(String meg) {
        if (isLog) {
            if (!TextUtils.isEmpty(meg)) {
                Logger.d(meg);
            }
        }
    }

    public static void error(String meg) {
        if (isLog) {
            if (!TextUtils.isEmpty(meg)) {
                Logger.e(meg);
            }
        }
    }

    public static void json(String meg) {
        if (isLog) {
            if (!TextUtils.isEmpty(meg)) {
                Logger.json(meg);
            }
        }
    }
}
