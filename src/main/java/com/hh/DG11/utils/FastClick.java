/*
 * Disables the view at once and re-enables it 1000 ms later through a Handler on the calling
 * thread's looper, so taps in between are ignored.
 */
package com.hh.DG11.utils;

import android.os.Handler;
import android.view.View;

/**
 * desc：防止重复点击
 **/
public class FastClick {
    public static void click(final View view) {
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);

    }
}
