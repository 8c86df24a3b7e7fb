/*
 * Converts dp values to whole pixels using the screen density.
 */
package com.hh.DG11.utils;

import android.content.Context;

/**
 * dp转px
 */
public class Dp2PxUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
