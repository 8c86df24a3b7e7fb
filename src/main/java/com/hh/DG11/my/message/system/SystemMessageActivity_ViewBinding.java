/*
 * Binds SystemMessageActivity's views and clicks with Butter Knife. The constructor looks up each
 * required view in the source and stores it in the activity's fields. It wires the right text,
 * left icon and retry text to onViewClicked through debouncing listeners. The clicked views are
 * also kept here so that unbind can remove their listeners, and unbind clears the activity fields
 * and these references and may run once.
 */
package com.hh.DG11.my.message.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    private View view7f09080b;
    private View view7f090502;
    private View view7f0905ef;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // With no explicit source view, the activity's window decor view is searched, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed forms throw if the id is absent from the layout, naming
        // the field in the message. The typed form also fails when the view has the wrong class.
        target.activitySystemRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_system_recyclerView, "field 'activitySystemRecyclerView'", RecyclerView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // right_text is both a field and a click target, so it is looked up untyped, kept for
        // unbind, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view7f09080b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noNetWorke = Utils.findRequiredViewAsType(source, R.id.noNetWorke, "field 'noNetWorke'", LinearLayout.class);
        target.activitySystemSmartRefresh = Utils.findRequiredViewAsType(source, R.id.activity_system_smartRefresh, "field 'activitySystemSmartRefresh'", SmartRefreshLayout.class);
        target.noSysMessageRoot = Utils.findRequiredViewAsType(source, R.id.noSysMessageRoot, "field 'noSysMessageRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        view7f090502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_text_play_again, "method 'onViewClicked'");
        view7f0905ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Clearing target before the field writes makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySystemRecyclerView = null;
        target.titleText = null;
        target.rightText = null;
        target.noNetWorke = null;
        target.activitySystemSmartRefresh = null;
        target.noSysMessageRoot = null;

        view7f09080b.setOnClickListener(null);
        view7f09080b = null;
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
        view7f0905ef.setOnClickListener(null);
        view7f0905ef = null;
    }
}
