/*
 * Converts dp to pixels by delegating to Dp2PxUtils.dip2px, with its rounding.
 */
package com.hh.DG11.utils;

import android.content.Context;

/**
 * dp转px
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Dp2PxUtils.dip2px(context, dpValue);
    }
}
