/*
 * Reads screen size and density from the context's display metrics and hides the soft keyboard
 * through InputMethod.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 屏幕尺寸、单位换算、软键盘
 */
public class DeviceUtils {

    public static float dpToPixel(Context context, float dp) {
        // Returns an unrounded float, unlike Dp2PxUtils; for example, 10dp at density 2.75 gives
        // 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethod.hideKeyBoard(view);
    }
}
