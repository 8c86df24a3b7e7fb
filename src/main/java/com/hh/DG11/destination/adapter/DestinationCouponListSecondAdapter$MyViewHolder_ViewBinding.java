/*
 * Binds the nine views of a coupon row to the matching fields of
 * DestinationCouponListSecondAdapter.MyViewHolder by looking up each id on the row view, and
 * clears those fields again in unbind. The constructor fills every field first. unbind can then
 * run once: it drops the stored holder, so a second call throws IllegalStateException.
 */
package com.hh.DG11.destination.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class DestinationCouponListSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private DestinationCouponListSecondAdapter.MyViewHolder target;

  @UiThread
  public DestinationCouponListSecondAdapter$MyViewHolder_ViewBinding(
      DestinationCouponListSecondAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails right here, with
    // the quoted field name in the message.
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
    // The holder is copied to a local and the field nulled before the views are cleared, so the
    // clearing below still reaches the holder while any later unbind call sees null and throws.
    DestinationCouponListSecondAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the holder's references to the row's views.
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
