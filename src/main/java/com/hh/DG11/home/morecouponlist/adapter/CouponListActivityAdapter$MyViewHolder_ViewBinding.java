/*
 * Connects the outer coupon-group row holder to its views. The constructor finds the mall title
 * text, the nested coupon list and the expand/collapse toggle by id in the row view and stores
 * them in the holder's fields, and unbind nulls them again.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class CouponListActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponListActivityAdapter.MyViewHolder target;

  @UiThread
  public CouponListActivityAdapter$MyViewHolder_ViewBinding(CouponListActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is of
    // another class, so the row layout must contain all three views.
    target.couponFirstTitle = Utils.findRequiredViewAsType(source, R.id.coupon_first_title, "field 'couponFirstTitle'", TextView.class);
    target.couponFirstRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_first_recycler, "field 'couponFirstRecycler'", RecyclerView.class);
    target.couponDownUp = Utils.findRequiredViewAsType(source, R.id.coupon_down_up, "field 'couponDownUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivityAdapter.MyViewHolder target = this.target;
    // A second unbind on the same binding throws instead of passing silently. The target is
    // dropped before its fields are cleared, so the binding keeps no reference afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponFirstTitle = null;
    target.couponFirstRecycler = null;
    target.couponDownUp = null;
  }
}
