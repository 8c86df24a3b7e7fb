/*
 * Connects GoodsCommentListActivity to its layout. The constructor finds the recycler view,
 * refresh layout and title text in the source view and assigns them to the activity's fields. It
 * also attaches a debounced click listener on the left icon that forwards to the activity's
 * onClick. unbind reverses this by nulling the fields and the listener, and may run only once.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCommentListActivity_ViewBinding implements Unbinder {
    private GoodsCommentListActivity target;

    private View viewLeftIcon;

    @UiThread
    public GoodsCommentListActivity_ViewBinding(GoodsCommentListActivity target) {
        // Without an explicit source view, the window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsCommentListActivity_ViewBinding(final GoodsCommentListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
        viewLeftIcon = view;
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
        GoodsCommentListActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.mTvTitle = null;

        // The listener is removed so the icon no longer refers back to the activity.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;

    }
}
