/*
 * Binds the activity's goHome and goTop image fields to views found by id under a root view, and
 * unbind clears them again.
 */
package com.hh.DG11.destination.goodslist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class LowestOrHighestGoodsListActivity_ViewBinding implements Unbinder {
  private LowestOrHighestGoodsListActivity target;

  @UiThread
  public LowestOrHighestGoodsListActivity_ViewBinding(LowestOrHighestGoodsListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowestOrHighestGoodsListActivity_ViewBinding(LowestOrHighestGoodsListActivity target,
      View source) {
    this.target = target;

    target.goHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'goHome'", ImageView.class);
    target.goTop = Utils.findRequiredViewAsType(source, R.id.go_top, "field 'goTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowestOrHighestGoodsListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHome = null;
    target.goTop = null;
  }
}
