// Stand-in for XPopup's BasePopupView (not served): a full-window layer added to the activity's
// decor view, holding the implementation's layout (getImplLayoutId(), inflated when the popup is
// made). Hooks, in the names the code overrides: m() once before it first shows, f(navBarVisible)
// when it is attached, l() once it is shown. A tap outside the layout or Back dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    View implView;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
        // 构造时即加载实现的布局，show()之前即可findViewById
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true);
            addImplView(implView);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** 把实现的布局放进弹窗 */
    void addImplView(View impl) {
        addView(impl);
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        popupInfo.decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (!mCreated) {
            mCreated = true;
            m();
        }
        // The popup appears at once here, while XPopup animates it in.
        popupInfo.decorView.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        requestFocus();
        f(XPopupUtils.isNavBarVisible(getContext()));
        post(() -> {
            if (mShowing) {
                l();
            }
        });
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void dismissWith(Runnable afterDismiss) {
        if (!mShowing) {
            return;
        }
        // Removal and afterDismiss happen at once here, whereas XPopup runs afterDismiss only
        // after its dismiss animation ends.
        mShowing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /** 第一次显示前调用一次 */
    protected void m() {
    }

    /** 加入窗口后调用，参数为导航栏是否可见 */
    protected void f(boolean isShowNavBar) {
    }

    /** 显示完成后调用 */
    protected void l() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
