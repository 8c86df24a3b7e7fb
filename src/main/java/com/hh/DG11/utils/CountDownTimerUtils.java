/*
 * Once started, ticks every second. With a TextView it updates the label on each tick; when time
 * runs out it calls the listener if one is set. The caller must call start(); the constructors
 * only configure it.
 */
package com.hh.DG11.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：有TextView时每秒显示"跳过 N"，结束时回调OnCountdownListener
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private OnCountdownListener mCountdownListener;

    public CountDownTimerUtils(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture) {
        super(millisInFuture, 1000);
        this.mTextView = textView;
    }

    public void setCountdownListener(OnCountdownListener countdownListener) {
        this.mCountdownListener = countdownListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            // Adding 999 before dividing rounds up, so 4300 ms left shows "跳过 5" and the label
            // never reads 0 while time remains.
            mTextView.setText(String.format("跳过 %d", (millisUntilFinished + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        // The label is not changed at finish; it keeps the last tick's text.
        if (mCountdownListener != null) {
            mCountdownListener.onFinish();
        }
    }

    public interface OnCountdownListener {
        void onFinish();
    }
}
