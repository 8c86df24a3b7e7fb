/*
 * An attach popup menu whose visible rows depend on the type passed in; each row opens a rules web
 * page, the message screen or customer service. m() binds ButterKnife, hides rows for the type,
 * shows the unread badge for type 1 and registers this class as the click listener. onClick
 * dismisses the popup and then navigates by view id. f() sets the frame margins from rotation and
 * the navigation bar as the other popups do, and the background is made transparent.
 */
package com.hh.DG11.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.message.MessageActivity;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

public class CustomVipAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Selects which rows m() hides. Values 1 to 4 are handled, and any other value leaves every
     * row as the layout defines it.
     */
    private final int mType;

    public CustomVipAttachPopup(@NonNull Context context,int type) {
        super(context);
        mType = type;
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
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.color.transparent);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_vip_item_layout;
    }


    @Override
    protected void m() {
        super.m();
        // Binding installs the generated debouncing listeners on all six ids, so the layout must
        // contain each of them or binding throws.
        ButterKnife.bind(this);
        LinearLayout messageLayout = findViewById(R.id.message_layout);
        TextView nuRead = findViewById(R.id.noRead);
        TextView vipRule = findViewById(R.id.vip_rule);
        TextView calorieRule = findViewById(R.id.calorie_rule);
        TextView signInRule = findViewById(R.id.sign_in_rule);
        TextView customer = findViewById(R.id.customer);

        // Type 1 shows the message row and hides sign-in and customer. Type 2 hides message,
        // calorie and sign-in. Type 3 hides message, vip rule and sign-in. Type 4 hides message,
        // vip rule and calorie.
        if (mType == 1) {
            messageLayout.setVisibility(View.VISIBLE);
            signInRule.setVisibility(View.GONE);
            customer.setVisibility(View.GONE);

            int imNoReadCount = SharedPreferencesUtils.getImNoReadCount();
            // The badge caps at 99: a count of 7 shows "7" and 150 shows "99+". A count of zero or
            // less leaves the badge as the layout sets it.
            if (imNoReadCount > 0) {
                nuRead.setText(imNoReadCount > 99 ? "99+" : String.valueOf(imNoReadCount));
                nuRead.setVisibility(View.VISIBLE);
            }
        } else if (mType == 2) {
            messageLayout.setVisibility(View.GONE);
            calorieRule.setVisibility(View.GONE);
            signInRule.setVisibility(View.GONE);
        } else if (mType == 3) {
            messageLayout.setVisibility(View.GONE);
            vipRule.setVisibility(View.GONE);
            signInRule.setVisibility(View.GONE);
        } else if (mType == 4) {
            messageLayout.setVisibility(View.GONE);
            vipRule.setVisibility(View.GONE);
            calorieRule.setVisibility(View.GONE);
        }

        // These calls run after binding, so they replace the debouncing listeners on the same five
        // views and those rows call onClick directly. vip_message is not reset here and keeps the
        // binding's listener.
        messageLayout.setOnClickListener(this);
        vipRule.setOnClickListener(this);
        customer.setOnClickListener(this);
        calorieRule.setOnClickListener(this);
        signInRule.setOnClickListener(this);
    }


    @Override
    @OnClick({R.id.message_layout, R.id.vip_message, R.id.vip_rule, R.id.calorie_rule, R.id.sign_in_rule, R.id.customer})
    public void onClick(final View view) {
        FastClick.click(view);
        // The chosen action runs inside dismissWith, so navigation is tied to the popup's
        // dismissal rather than run immediately.
        dismissWith(new Runnable() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void run() {
                // Routes by view id. message_layout and vip_message share one branch that logs an
                // analytics event, then opens messages for a logged-in user or the login screen
                // otherwise.
                switch (view.getId()) {
                    case R.id.vip_rule:
                        WebViewActivity.newInstance(getContext(), "https://pages.example/static/app-pages/membership-rules.html", "会员规则", false);
                        break;
                    case R.id.message_layout:
                    case R.id.vip_message:
                        //埋点
                        MobclickAgent.onEvent(getContext(), "personal_news_click");
                        // Login state is read at click time, not when the popup was built.
                        if (SharedPreferencesUtils.getInstance(getContext()).isuserlogin(getContext())) {
                            IntentUtils.startIntent(getContext(), MessageActivity.class, "messageType", 0);
                        } else {
                            IntentUtils.startIntent(getContext(), LoginActivity.class);
                        }
                        break;
                    case R.id.calorie_rule:
                        WebViewActivity.newInstance(getContext(), "https://pages.example/static/app-pages/calorie-rules.html", "返现规则", false);
                        break;
                    case R.id.sign_in_rule:
                        WebViewActivity.newInstance(getContext(), "https://pages.example/static/app-pages/signIn-rules.html", "签到规则", false);
                        break;
                    case R.id.customer:
                        // Uses the clicked view's context to open the service screen with the
                        // given title and a null source.
                        Unicorn.openServiceActivity(view.getContext(), "客服专员", null);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
