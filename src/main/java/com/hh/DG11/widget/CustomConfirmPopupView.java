/*
 * A centered confirmation dialog built on XPopup's CenterPopupView. The constructor stores four
 * texts and a DialogUtil listener, and m() writes the texts into the four TextViews of the confirm
 * layout and wires the two buttons. f() resets the popup's frame margins from the screen rotation
 * and the navigation bar. A button press dismisses the popup through dismissWith, which then calls
 * the matching listener method. The texts are fixed at construction, so different texts need a new
 * popup.
 */
package com.hh.DG11.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.utils.DialogUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 自定义PopupView
 */
public class CustomConfirmPopupView extends CenterPopupView {
    private final String mTitle;
    private final String mContent;
    private final String mCancel;
    private final String mConfirm;
    private final DialogUtil.DialogClickAllListener mListener;

    public CustomConfirmPopupView(@NonNull Context context, String title,
                                  String content,
                                  String cancel,
                                  String confirm,
                                  DialogUtil.DialogClickAllListener listener) {
        super(context);
        this.mListener = listener;
        this.mTitle = title;
        this.mConfirm = confirm;
        this.mContent = content;
        this.mCancel = cancel;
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
        // Starts from the real screen height and, when the decor view has a child, replaces it
        // with that child's measured height, so the difference is the space the bars take.
        // Example: a real height of 2340 and a content height of 2214 give a margin of 126 when
        // the nav bar is visible. With no child the difference is 0.
        int phoneScreenHeight = getPhoneScreenHeight(getContext());
        if (popupInfo.decorView.getChildCount() > 0) {
            View contentView = popupInfo.decorView.getChildAt(0);
            phoneScreenHeight = contentView.getMeasuredHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        boolean isNavBarShow = XPopupUtils.isNavBarVisible(getContext());
        // In portrait the gap goes to the bottom margin, and in either landscape rotation it goes
        // to the right margin. ROTATION_180 matches no branch, so the margins keep whatever values
        // they already had.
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
    protected int getImplLayoutId() {
        return R.layout._xpopup_center_impl_confirm;
    }


    @Override
    protected void m() {
        super.m();

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_title.setText(mTitle);
        tv_content.setText(mContent);
        tv_cancel.setText(mCancel);
        tv_confirm.setText(mConfirm);
        tv_confirm.setOnClickListener(v -> {
            // With a null listener neither button does anything, and the popup is not dismissed
            // either.
            if (mListener != null) {
                dismissWith(() -> mListener.onRightClick());
            }
        });
        tv_cancel.setOnClickListener(v -> {
            if (mListener != null) {
                dismissWith(() -> mListener.onLeftClick());
            }
        });
    }
}
