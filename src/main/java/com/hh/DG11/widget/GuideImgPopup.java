/*
 * Shows a centered popup with a remote guide image, a close button and a toggleable no-show
 * option, and relays taps to an OnCustomImageClickListener. The constructor stores the context and
 * image URL. m binds the views, loads the URL and wires the three click handlers. f sets the
 * popup's frame margins from the screen rotation and whether the navigation bar is visible. The
 * toggle's selected state is the only view state read back, and it is handed out through onCancel
 * when the close button is tapped.
 */
package com.hh.DG11.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class GuideImgPopup extends CenterPopupView {
    private final String mPicUrl;
    private final Context mContext;
    private OnCustomImageClickListener mOnCustomImageClickListener;

    public GuideImgPopup(@NonNull Context context, String picUrl) {
        super(context);
        this.mContext = context;
        this.mPicUrl = picUrl;
    }

    /**
     * Returns the full physical display height in pixels, system bars included, via
     * getRealMetrics; the context must be an Activity or the cast throws ClassCastException.
     */
    public static int getPhoneScreenHeight(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    protected void f(boolean isForceUnFullScreen) {
        // Offset the margins so the popup is not covered by a visible navigation bar
        int statusBarHeight = getPhoneScreenHeight(getContext());
        // When the decor view has a child, that child's measured height replaces the full height,
        // so the later difference is the height the child leaves uncovered; e.g. a real height of
        // 2400 and a child height of 2270 give a margin of 130 px, and with no child the
        // difference is 0.
        if (popupInfo.decorView.getChildCount() > 0) {
            statusBarHeight = popupInfo.decorView.getChildAt(0).getMeasuredHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation();
        // Rotation 180 matches no branch and leaves the existing margins untouched.
        if (rotation == Surface.ROTATION_0) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = XPopupUtils.isNavBarVisible(getContext()) ? getPhoneScreenHeight(getContext()) - statusBarHeight : 0;
        } else if (rotation == Surface.ROTATION_90) {
            params.bottomMargin = 0;
            params.rightMargin = XPopupUtils.isNavBarVisible(getContext()) ? getPhoneScreenHeight(getContext()) - statusBarHeight : 0;
            params.leftMargin = 0;
        } else if (rotation == Surface.ROTATION_270) {
            params.bottomMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = XPopupUtils.isNavBarVisible(getContext()) ? getPhoneScreenHeight(getContext()) - statusBarHeight : 0;
        }

        setLayoutParams(params);
    }

    @Override
    protected void m() {
        super.m();
        ImageView image = findViewById(R.id.image);
        ImageView cancel = findViewById(R.id.cancel);
        TextView noshow = findViewById(R.id.no_show);
        // The context stored by the constructor, not getContext(), is used both for image loading
        // and for the toggle drawables.
        GlideUtils.loadImage(mContext, mPicUrl, image);

        image.setOnClickListener(v -> {
            if (mOnCustomImageClickListener != null) {
                mOnCustomImageClickListener.onClick();
            }
        });

        noshow.setOnClickListener(v -> {
            // Flipping the selected flag first lets the following check pick the matching checkbox
            // drawable; this same flag is what onCancel later reports.
            noshow.setSelected(!noshow.isSelected());
            if (noshow.isSelected()) {
                noshow.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.loginregistration_selected), null, null, null);
            } else {
                noshow.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.loginregistration_normal), null, null, null);
            }
        });
        cancel.setOnClickListener(v -> {
            // Without a listener this tap neither reports nor dismisses the popup.
            if (mOnCustomImageClickListener != null) {
                mOnCustomImageClickListener.onCancel(noshow.isSelected());
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.guide_img_popup_layout;
    }


    public void setOnCustomImageClickListener(OnCustomImageClickListener onCustomImageClickListener) {
        mOnCustomImageClickListener = onCustomImageClickListener;
    }

    public interface OnCustomImageClickListener {
        void onClick();

        void onCancel(boolean noShow);
    }
}
