/*
 * A centered popup that shows one image loaded by GlideUtils, with a close button, and reports
 * exposure and clicks through an optional OnCustomImageClickListener. The constructor fixes the
 * image URL, m() loads it and wires the views, and f() adjusts the frame margins for rotation and
 * the navigation bar as the other popups here do. The listener is read only when the posted
 * exposure task or a click actually runs, not when the views are wired.
 */
package com.hh.DG11.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 自定义PopupView
 */
public class CustomImagePopupView extends CenterPopupView {

    /**
     * Kept for the Glide load in m().
     */
    private final Context mContext;
    private final String mPicUrl;
    private OnCustomImageClickListener mOnCustomImageClickListener;

    public CustomImagePopupView(@NonNull Context context) {
        super(context);
        mContext = context;
        mPicUrl = "";
    }

    public CustomImagePopupView(@NonNull Context context, String picUrl) {
        super(context);
        this.mContext = context;
        this.mPicUrl = picUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_image_layout;
    }

    // 返回手机屏幕高度的方法
    public static int getPhoneScreenHeight(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        return dm.heightPixels;
    }

    @Override
    protected void f(boolean isShowNavBar) {
        int phoneScreenHeight = getPhoneScreenHeight(getContext());
        if (popupInfo.decorView.getChildCount() > 0) {
            View contentView = popupInfo.decorView.getChildAt(0);
            phoneScreenHeight = contentView.getMeasuredHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        boolean isNavBarShow = XPopupUtils.isNavBarVisible(getContext());
        if (rotation == Surface.ROTATION_0) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = isNavBarShow ? getPhoneScreenHeight(getContext()) - phoneScreenHeight : 0;
        } else if (rotation == Surface.ROTATION_90) {
            params.bottomMargin = 0;
            params.rightMargin = isNavBarShow ? getPhoneScreenHeight(getContext()) - phoneScreenHeight : 0;
            params.leftMargin = 0;
        } else if (rotation == Surface.ROTATION_270) {
            params.bottomMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = isNavBarShow ? getPhoneScreenHeight(getContext()) - phoneScreenHeight : 0;
        }
        setLayoutParams(params);
    }

    @Override
    protected void m() {
        super.m();

        ImageView image = findViewById(R.id.image);
        ImageView cancel = findViewById(R.id.cancel);
        GlideUtils.loadImage(mContext, mPicUrl, image);

        cancel.setOnClickListener(view -> dismiss());
        // Posted to the image's queue, so the exposure callback runs later on the UI thread after
        // m() has returned, and only if a listener is set by then.
        image.post(() -> {
            if (mOnCustomImageClickListener != null) {
                mOnCustomImageClickListener.onExposure(image);
            }
        });
        // Tapping the image does something only when a listener is set: it calls onClick and then
        // dismisses. The close button dismisses regardless.
        image.setOnClickListener(view -> {
            if (mOnCustomImageClickListener != null) {
                mOnCustomImageClickListener.onClick();
                dismiss();
            }
        });
    }

    public void setOnCustomImageClickListener(OnCustomImageClickListener onCustomImageClickListener) {
        this.mOnCustomImageClickListener = onCustomImageClickListener;
    }

    /**
     * Callbacks for a tap on the image and for the posted exposure; onExposure receives the
     * ImageView itself.
     */
    public interface OnCustomImageClickListener {
        void onClick();

        void onExposure(ImageView image);
    }
}
