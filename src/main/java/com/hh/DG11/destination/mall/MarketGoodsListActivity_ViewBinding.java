/*
 * Connects MarketGoodsListActivity's goHome and goTop fields to the ImageViews with ids go_home
 * and go_top, and clears both fields on unbind. The one-argument constructor uses the window's
 * decor view as the search root. unbind may succeed only once per binding.
 */
package com.hh.DG11.destination.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/*
 * 描述：MarketGoodsListActivity 的 view 绑定类
 */
public class MarketGoodsListActivity_ViewBinding implements Unbinder {
    private MarketGoodsListActivity target;

    @UiThread
    public MarketGoodsListActivity_ViewBinding(MarketGoodsListActivity target) {
        // Searching from the decor view covers the whole window, so the layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        MarketGoodsListActivity target = this.target;
        // The target is nulled before the fields are, so a second unbind call hits this check and
        // throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goHome = null;
        target.goTop = null;
    }

    @UiThread
    public MarketGoodsListActivity_ViewBinding(MarketGoodsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if either id is missing from the source hierarchy, so the
        // layout must contain both views.
        target.goHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'goHome'", ImageView.class);
        target.goTop = Utils.findRequiredViewAsType(source, R.id.go_top, "field 'goTop'", ImageView.class);
    }
}
