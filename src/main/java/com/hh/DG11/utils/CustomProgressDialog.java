/*
 * Shows a modal loading dialog with an optional line of text that is hidden when empty. Every
 * constructor goes through init, which inflates the layout before setMessage touches the text
 * view. The type-1 constructor makes a non-cancellable percentage display that setProgress then
 * updates.
 */
package com.hh.DG11.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;

/**
 * 加载框：转圈和提示文字；type为1时为上传进度框，显示百分比
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Found in init; every text change afterwards goes through setMessage, which also toggles its
     * visibility.
     */
    private TextView mMessage;

    public CustomProgressDialog(Context context) {
        this(context, "", R.style.loading_dialog);
    }

    public CustomProgressDialog(Context context, String strMessage, int theme) {
        super(context, theme);
        init(strMessage);
    }

    /**
     * 上传进度框（type为1），不可取消
     */
    public CustomProgressDialog(Context context, int type) {
        super(context, R.style.loading_dialog);
        // Type 1 starts at "0%" so the percentage line shows at once; any other type passes an
        // empty message, which hides the line.
        init(type == 1 ? "0%" : "");
        if (type == 1) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void init(String strMessage) {
        setContentView(R.layout.custom_progress_dialog);
        mMessage = findViewById(R.id.custom_progress_dialog_message);
        setMessage(strMessage);
        setCanceledOnTouchOutside(false);
    }

    private void setMessage(String strMessage) {
        mMessage.setText(strMessage);
        // An empty or null message collapses the view with GONE, so the spinner sits alone without
        // a blank gap.
        mMessage.setVisibility(TextUtils.isEmpty(strMessage) ? View.GONE : View.VISIBLE);
    }

    /**
     * 上传进度百分比
     */
    public void setProgress(int progress) {
        setMessage(progress + "%");
    }

    /**
     * 进度提示文字
     */
    public void setProgress(String message) {
        setMessage(message);
    }
}
