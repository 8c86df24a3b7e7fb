/*
 * Connects the nine views of a coupon item to its view holder's fields, and disconnects them
 * again. The constructor finds each view by id inside the item's root view and casts it to the
 * field's declared type, covering image views, text views and the action button. The holder's
 * constructor relies on mallName and couponValue being set here, because it reads their text
 * colours straight after binding. unbind releases the holder and sets every field back to null.
 */
package com.hh.DG11.my.mycoupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class MyCouponListSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCouponListSecondAdapter.MyViewHolder target;

  @UiThread
  public MyCouponListSecondAdapter$MyViewHolder_ViewBinding(MyCouponListSecondAdapter.MyViewHolder target, View source) {
    // The target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    // Each lookup throws if the id is not found in the item layout, so a missing view shows up
    // when the holder is created rather than later during binding.
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.mycoupon_icon, "field 'couponIcon'", ImageView.class);
    target.myCouponCouponTitle = Utils.findRequiredViewAsType(source, R.id.mycoupon_coupon_title, "field 'myCouponCouponTitle'", TextView.class);
    target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponValueSub = Utils.findRequiredViewAsType(source, R.id.coupon_value_sub, "field 'couponValueSub'", TextView.class);
    target.couponReceiveCount = Utils.findRequiredViewAsType(source, R.id.coupon_receive_count, "field 'couponReceiveCount'", TextView.class);
    target.couponCollection = Utils.findRequiredViewAsType(source, R.id.coupon_collection, "field 'couponCollection'", Button.class);
    target.loseCouponImg = Utils.findRequiredViewAsType(source, R.id.lose_coupon_img, "field 'loseCouponImg'", ImageView.class);
    target.couponCornerPic = Utils.findRequiredViewAsType(source, R.id.mycoupon_cornerpic, "field 'couponCornerPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListSecondAdapter.MyViewHolder target = this.target;
    // unbind works only once. After the first call target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponIcon = null;
    target.myCouponCouponTitle = null;
    target.mallName = null;
    target.couponValue = null;
    target.couponValueSub = null;
    target.couponReceiveCount = null;
    target.couponCollection = null;
    target.loseCouponImg = null;
    target.couponCornerPic = null;
  }
}
