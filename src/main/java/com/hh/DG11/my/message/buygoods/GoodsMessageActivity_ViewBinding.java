/*
 * Wires GoodsMessageActivity's views with butterknife and undoes that wiring in unbind. The
 * constructor looks up five typed fields and the right_text view. It attaches debounced click
 * listeners to four views, each forwarding to target.onViewClicked. The listener views and the
 * target are kept in fields so unbind can detach the listeners and null every bound field. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.hh.DG11.my.message.buygoods;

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

public class GoodsMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private GoodsMessageActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View view7f090502;
    private View view7f09080c;
    private View view7f0905ef;
    private View view7f09080b;

    @UiThread
    public GoodsMessageActivity_ViewBinding(GoodsMessageActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsMessageActivity_ViewBinding(final GoodsMessageActivity target, View source) {
        this.target = target;

        View view;
        // A required view that is missing or of the wrong type fails with an exception naming the
        // field in the description string.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.activitySystemRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_system_recyclerView, "field 'activitySystemRecyclerView'", RecyclerView.class);
        target.activitySystemSmartRefresh = Utils.findRequiredViewAsType(source, R.id.activity_system_smartRefresh, "field 'activitySystemSmartRefresh'", SmartRefreshLayout.class);
        target.meMessageShop = Utils.findRequiredViewAsType(source, R.id.me_message_shop, "field 'meMessageShop'", LinearLayout.class);
        target.noNetWorke = Utils.findRequiredViewAsType(source, R.id.noNetWorke, "field 'noNetWorke'", LinearLayout.class);
        // right_text is both a bound field and a click source, so its lookup is split into a find
        // and a cast.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view7f09080b = view;
        // The debouncing listener drops extra clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        view7f090502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
        view7f09080c = view;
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
        GoodsMessageActivity target = this.target;
        // A second unbind call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.activitySystemRecyclerView = null;
        target.activitySystemSmartRefresh = null;
        target.meMessageShop = null;
        target.noNetWorke = null;
        target.rightText = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
        view7f09080c.setOnClickListener(null);
        view7f09080c = null;
        view7f0905ef.setOnClickListener(null);
        view7f0905ef = null;
        view7f09080b.setOnClickListener(null);
        view7f09080b = null;
    }
}
