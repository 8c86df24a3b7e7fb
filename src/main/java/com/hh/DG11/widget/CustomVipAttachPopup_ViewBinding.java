/*
 * ButterKnife's binding for CustomVipAttachPopup. The constructor looks up six views by id in the
 * source view and gives each a DebouncingOnClickListener that forwards to target.onClick, keeping
 * references so unbind() can detach them. The one-argument constructor uses the popup itself as
 * the source. unbind() may run only once, and the target field serves as the bound flag.
 */
package com.hh.DG11.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class CustomVipAttachPopup_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null and treats null as already
     * unbound.
     */
    private CustomVipAttachPopup target;

    private View messageLayoutView;
    private View vipMessageView;
    private View vipRuleView;
    private View calorieRuleView;
    private View signInRuleView;
    private View customerView;

    @UiThread
    public CustomVipAttachPopup_ViewBinding(CustomVipAttachPopup target) {
        this(target, target);
    }

    @UiThread
    public CustomVipAttachPopup_ViewBinding(final CustomVipAttachPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, so a layout lacking any of the
        // six ids fails here; the string names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
        messageLayoutView = view;
        // The debouncing wrapper filters repeated clicks before forwarding the clicked view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_message, "method 'onClick'");
        vipMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_rule, "method 'onClick'");
        vipRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calorie_rule, "method 'onClick'");
        calorieRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_rule, "method 'onClick'");
        signInRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer, "method 'onClick'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() throws IllegalStateException instead of running on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is cleared before its reference is dropped, so the views stop calling back
        // into the popup.
        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
        vipMessageView.setOnClickListener(null);
        vipMessageView = null;
        vipRuleView.setOnClickListener(null);
        vipRuleView = null;
        calorieRuleView.setOnClickListener(null);
        calorieRuleView = null;
        signInRuleView.setOnClickListener(null);
        signInRuleView = null;
        customerView.setOnClickListener(null);
        customerView = null;
    }
}
