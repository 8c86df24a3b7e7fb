/*
 * Binds the views of a LoginActivity layout to the activity's fields and routes their clicks to
 * the activity's single onClick handler, then undoes all of it on unbind. The constructor looks
 * each id up under one root view and fails at once if a view is missing or has the wrong type. The
 * eleven views that get listeners are also kept in this object's own fields. Keeping them lets
 * unbind detach the listeners after it has cleared the activity's fields. Each instance is meant
 * to be bound once and unbound once.
 */
package com.hh.DG11.my.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * Holds the activity until unbind, where a null target marks the bindings as already cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * This field and the ten below keep the views that received click listeners, so unbind can
     * remove those listeners without another lookup.
     */
    private View loginNormalView;

    private View logBackView;

    private View loginPhoneCloseView;

    private View pwdHidshowView;

    private View loginResgieView;

    private View loginUpdateView;

    private View logLoginView;

    private View qqView;

    private View wxView;

    private View sinaView;

    private View aliView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is not under source or the
        // view is not an ImageView; the quoted text only fills that error message.
        target.qqLastLogin = Utils.findRequiredViewAsType(source, R.id.qq_last_login, "field 'qqLastLogin'", ImageView.class);
        // Views that need a listener are fetched as plain Views first, so the same reference can
        // be cast into the target field and also kept in a local field.
        view = Utils.findRequiredView(source, R.id.login_normal, "field 'loginNormal' and method 'onClick'");
        target.loginNormal = Utils.castView(view, R.id.login_normal, "field 'loginNormal'", ImageView.class);
        loginNormalView = view;
        // The debouncing listener ignores a repeat click that arrives before the earlier one has
        // been handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards the same way, so the activity's onClick has to
                // tell them apart by the id of p0.
                target.onClick(p0);
            }
        });
        // Views bound without a listener, like this one and the lastLogin icons and text fields,
        // are only stored on the activity and have nothing to remove later.
        target.userdealText = Utils.findRequiredViewAsType(source, R.id.userdeal_text, "field 'userdealText'", TextView.class);
        target.wxLastLogin = Utils.findRequiredViewAsType(source, R.id.wx_last_login, "field 'wxLastLogin'", ImageView.class);
        target.sinaLastLogin = Utils.findRequiredViewAsType(source, R.id.sina_last_login, "field 'sinaLastLogin'", ImageView.class);
        target.aliLastLogin = Utils.findRequiredViewAsType(source, R.id.ali_last_login, "field 'aliLastLogin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.log_back, "field 'log_back' and method 'onClick'");
        target.log_back = Utils.castView(view, R.id.log_back, "field 'log_back'", ImageView.class);
        logBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.log_phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_phone_close, "field 'login_phone_close' and method 'onClick'");
        target.login_phone_close = Utils.castView(view, R.id.login_phone_close, "field 'login_phone_close'", ImageView.class);
        loginPhoneCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pwd = Utils.findRequiredViewAsType(source, R.id.log_pwd, "field 'pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_hidshow, "field 'pwd_hidshow' and method 'onClick'");
        target.pwd_hidshow = Utils.castView(view, R.id.pwd_hidshow, "field 'pwd_hidshow'", ImageView.class);
        pwdHidshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_resgie, "field 'login_resgie' and method 'onClick'");
        // Unlike the icon views, this one and login_update are cast to TextView, and log_login
        // below is cast to Button; a layout with a different view type fails here.
        target.login_resgie = Utils.castView(view, R.id.login_resgie, "field 'login_resgie'", TextView.class);
        loginResgieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_update, "field 'login_update' and method 'onClick'");
        target.login_update = Utils.castView(view, R.id.login_update, "field 'login_update'", TextView.class);
        loginUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.log_login, "field 'log_login' and method 'onClick'");
        target.log_login = Utils.castView(view, R.id.log_login, "field 'log_login'", Button.class);
        logLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
        target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
        target.wx = Utils.castView(view, R.id.wx, "field 'wx'", ImageView.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
        target.sina = Utils.castView(view, R.id.sina, "field 'sina'", ImageView.class);
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ali, "field 'ali' and method 'onClick'");
        target.ali = Utils.castView(view, R.id.ali, "field 'ali'", ImageView.class);
        aliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Unbinding must happen on the same bound instance, and subclasses that override it must call
     * super.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first means that even if a later step throws, this binder no
        // longer holds the activity.
        this.target = null;

        target.qqLastLogin = null;
        target.loginNormal = null;
        target.userdealText = null;
        target.wxLastLogin = null;
        target.sinaLastLogin = null;
        target.aliLastLogin = null;
        target.log_back = null;
        target.phone = null;
        target.login_phone_close = null;
        target.pwd = null;
        target.pwd_hidshow = null;
        target.login_resgie = null;
        target.login_update = null;
        target.log_login = null;
        target.qq = null;
        target.wx = null;
        target.sina = null;
        target.ali = null;

        // Each anonymous listener captured target, so removing them stops the views from keeping
        // the activity reachable after unbind.
        loginNormalView.setOnClickListener(null);
        loginNormalView = null;
        logBackView.setOnClickListener(null);
        logBackView = null;
        loginPhoneCloseView.setOnClickListener(null);
        loginPhoneCloseView = null;
        pwdHidshowView.setOnClickListener(null);
        pwdHidshowView = null;
        loginResgieView.setOnClickListener(null);
        loginResgieView = null;
        loginUpdateView.setOnClickListener(null);
        loginUpdateView = null;
        logLoginView.setOnClickListener(null);
        logLoginView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        aliView.setOnClickListener(null);
        aliView = null;
    }
}
