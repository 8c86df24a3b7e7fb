/*
 * ButterKnife binding for GoodsListActivity. The constructor looks up the go-home and go-top image
 * views and writes them into the activity's fields, and unbind clears those fields again.
 */
package com.hh.DG11.pricecomparison.goodslist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // Without an explicit source, views are looked up in the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an ImageView.
        target.goHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'goHome'", ImageView.class);
        target.goTop = Utils.findRequiredViewAsType(source, R.id.go_top, "field 'goTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goHome = null;
        target.goTop = null;
    }
}
