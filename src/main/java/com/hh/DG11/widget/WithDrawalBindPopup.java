/*
 * Shows a centered popup asking the user to bind a withdrawal account, titled with the caller's
 * text. m fills in the title and shows an extra tip only for titles containing a particular marker
 * string. It wires three actions: the tip dismisses and then notifies OnWithdrawlOtherCallBack,
 * the commit button dismisses and then opens AccountSettingActivity, and the close icon just
 * dismisses. f sets the popup's frame margins from the screen rotation and whether the navigation
 * bar is visible.
 */
package com.hh.DG11.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.accountSetting.AccountSettingActivity;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.IntentUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WithDrawalBindPopup extends CenterPopupView {
    private final String mTitle;
    private OnWithdrawlOtherCallBack mOnWithdrawlOtherCallBack;

    public WithDrawalBindPopup(@NonNull Context context, String title) {
        super(context);
        this.mTitle = title;
    }

    /**
     * Real display height in pixels, system bars included; throws ClassCastException unless the
     * context is an Activity.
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
        // A measured decor child replaces the full height, so the margin becomes the height left
        // uncovered, e.g. 2400 minus 2270 gives 130 px; with no child the margin works out to 0.
        if (popupInfo.decorView.getChildCount() > 0) {
            statusBarHeight = popupInfo.decorView.getChildAt(0).getMeasuredHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation();
        // ROTATION_180 matches no branch, keeping whatever margins the params already had.
        if (rotation == Surface.ROTATION_0) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Portrait puts the offset at the bottom, while both landscape rotations put it on the
            // right.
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
        ImageView close = findViewById(R.id.vip_level_close);
        TextView title_pop = findViewById(R.id.bind_withdrawal_pop_title);
        TextView btn_commit = findViewById(R.id.bind_withdrawal_commit);
        TextView tv_tip = findViewById(R.id.bind_withdrawal_tip);
        title_pop.setText(mTitle);
        // isEmpty guards the contains call against a null title; a null or empty title hides the
        // tip.
        if (!TextUtils.isEmpty(mTitle) && mTitle.contains("支付宝")) {
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        tv_tip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                // The callback runs from the runnable given to dismissWith rather than inline, and
                // the null check turns the tip into a plain dismiss when no callback is set.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnWithdrawlOtherCallBack != null) {
                            mOnWithdrawlOtherCallBack.onOtherWithdrawal();
                        }
                    }
                });
            }
        });
        btn_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // Launching from the dismissWith runnable ties navigation to the
                        // dismissal; the close icon below dismisses without navigating.
                        IntentUtils.startIntent(getContext(), AccountSettingActivity.class);
                    }
                });
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.allwithdrawal_bind_item_pop;
    }

    public void setOnWithdrawlOtherCallBack(OnWithdrawlOtherCallBack onWithdrawlOtherCallBack) {
        mOnWithdrawlOtherCallBack = onWithdrawlOtherCallBack;
    }

    public interface OnWithdrawlOtherCallBack {
        void onOtherWithdrawal();
    }
}
