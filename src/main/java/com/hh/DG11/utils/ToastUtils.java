/*
 * Shows short system toasts through the application context, so any screen can raise them without
 * holding an Activity. showCouponHavedToast instead inflates the toast_coupon_haved layout into a
 * custom centered toast.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.base.MyApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void showToast(String msg) {
        // MyApplication.instance must be set before this is called, or makeText gets a null
        // context.
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorTip(String msg, Context context) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration为显示时长（毫秒），超过2秒显示为长提示
     */
    public static void showErrorTip(String msg, Context context, int duration) {
        // Toast only offers two lengths, so milliseconds collapse: 2000 gives the short length and
        // 2500 the long one.
        Toast.makeText(context.getApplicationContext(), msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showSuccessTip(String msg, Context context) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration为显示时长（毫秒），超过2秒显示为长提示
     */
    public static void showSuccessTip(String msg, Context context, int duration) {
        Toast.makeText(context.getApplicationContext(), msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * 领取/收藏成功的提示框，显示在屏幕中间偏移 (xOffset, yOffset) 处
     */
    public static void showCouponHavedToast(String msg, int xOffset, int yOffset) {
        View view = LayoutInflater.from(MyApplication.instance).inflate(R.layout.toast_coupon_haved, null);
        TextView text = view.findViewById(R.id.toast_coupon_haved_text);
        text.setText(msg);
        Toast toast = new Toast(MyApplication.instance);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The offsets are in pixels from the screen center.
        toast.setGravity(Gravity.CENTER, xOffset, yOffset);
        toast.show();
    }
}
