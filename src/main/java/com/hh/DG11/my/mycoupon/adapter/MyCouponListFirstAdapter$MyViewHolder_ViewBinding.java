/*
 * Connects the three views of a mall row to its view holder's fields, and disconnects them again.
 * The constructor looks up each view by id inside the row's root view and casts it to the field's
 * type. unbind clears the target and the fields.
 */
package com.hh.DG11.my.mycoupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class MyCouponListFirstAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCouponListFirstAdapter.MyViewHolder target;

  @UiThread
  public MyCouponListFirstAdapter$MyViewHolder_ViewBinding(MyCouponListFirstAdapter.MyViewHolder target, View source) {
    // The target is kept so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, so a layout change that drops
    // one of these ids fails as soon as the holder is created.
    target.couponFirstTitle = Utils.findRequiredViewAsType(source, R.id.coupon_first_title, "field 'couponFirstTitle'", TextView.class);
    target.couponFirstRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_first_recycler, "field 'couponFirstRecycler'", RecyclerView.class);
    target.couponDownUp = Utils.findRequiredViewAsType(source, R.id.coupon_down_up, "field 'couponDownUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListFirstAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponFirstTitle = null;
    target.couponFirstRecycler = null;
    target.couponDownUp = null;
  }
}
