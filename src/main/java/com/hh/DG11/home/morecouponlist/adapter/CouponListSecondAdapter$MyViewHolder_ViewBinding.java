/*
 * Connects the nested coupon row holder to its eight views. The constructor finds the logo, the
 * corner badge, the title and value texts, the received count and the collect button by id in the
 * row view and assigns them to the holder's fields, and unbind nulls them again.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class CouponListSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponListSecondAdapter.MyViewHolder target;

  @UiThread
  public CouponListSecondAdapter$MyViewHolder_ViewBinding(CouponListSecondAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the field, so the coupon
    // row layout must provide every one of these views.
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.mycoupon_icon, "field 'couponIcon'", ImageView.class);
    target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
    target.myCouponCouponTitle = Utils.findRequiredViewAsType(source, R.id.mycoupon_coupon_title, "field 'myCouponCouponTitle'", TextView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponValueSub = Utils.findRequiredViewAsType(source, R.id.coupon_value_sub, "field 'couponValueSub'", TextView.class);
    target.couponReceiveCount = Utils.findRequiredViewAsType(source, R.id.coupon_receive_count, "field 'couponReceiveCount'", TextView.class);
    target.couponCollection = Utils.findRequiredViewAsType(source, R.id.coupon_collection, "field 'couponCollection'", Button.class);
    target.couponCornerPic = Utils.findRequiredViewAsType(source, R.id.mycoupon_cornerpic, "field 'couponCornerPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListSecondAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are cleared, so
    // the binding never holds the holder afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponIcon = null;
    target.mallName = null;
    target.myCouponCouponTitle = null;
    target.couponValue = null;
    target.couponValueSub = null;
    target.couponReceiveCount = null;
    target.couponCollection = null;
    target.couponCornerPic = null;
  }
}
