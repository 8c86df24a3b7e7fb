/*
 * Hides or shows the soft keyboard for a view 200 ms after the call, through a Handler on the
 * calling thread's looper. The window token and focus are therefore read when the delayed task
 * runs, not at call time.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * desc：输入法打开和关闭
 **/
public class InputMethod {
    //显示或隐藏输入法
    public static void hideKeyBoard(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method service, the keyboard is left untouched.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 200);

    }
    public static void showKeyBoard(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The view takes focus before showSoftInput is called, because that call acts
                    // on the focused view.
                    view.requestFocus();
                    imm.showSoftInput(view,0);
                }
            }
        }, 200);
    }
}
