/*
 * A bottom sheet popup that shows one VIP level detail entry: the image, title and subtitle from
 * the DetailDTO given at construction, plus a close button. m() fills and wires the views,
 * getMaxHeight caps the sheet height, and f() sets the frame margins from rotation and the
 * navigation bar like the other popups in this package.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.my.vipLevel.VipLevelBean;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.GlideUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomVipLevelBottomPopup extends BottomPopupView {

    /**
     * Must be non-null, since m() reads img, title and subTitle from it without a check.
     */
    private final VipLevelBean.ObjDTO.GetExpList.ExperienceDTO.DetailDTO mDetail;

    public CustomVipLevelBottomPopup(@NonNull Context context, VipLevelBean.ObjDTO.GetExpList.ExperienceDTO.DetailDTO detail) {
        super(context);
        mDetail = detail;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_vip_level_bottom_layout;
    }

    @Override
    protected void m() {
        super.m();

        ImageView vipLevelClose = findViewById(R.id.vip_level_close);
        ImageView vipLevelPopImage = findViewById(R.id.vip_level_pop_image);
        TextView vipLevelPopTitle = findViewById(R.id.vip_level_pop_title);
        TextView vipLevelPopContent = findViewById(R.id.vip_level_pop_content);

        // The image comes from the detail's img field; title and subTitle fill the two text views.
        GlideUtils.loadImage(getContext(),mDetail.img,vipLevelPopImage);
        vipLevelPopTitle.setText(mDetail.title);
        vipLevelPopContent.setText(mDetail.subTitle);

        // Closing only dismisses; no callback reaches the caller.
        vipLevelClose.setOnClickListener(v-> CustomVipLevelBottomPopup.this.dismiss());
    }

    @Override
    protected int getMaxHeight() {
        // 260 dp converted to pixels for the current display, then truncated to int.
        return (int) DeviceUtils.dpToPixel(getContext(),260);
    }

    @Override
    protected void l() {
        super.l();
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
}
