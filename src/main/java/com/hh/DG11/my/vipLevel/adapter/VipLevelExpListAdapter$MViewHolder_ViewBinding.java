/*
 * Wires the four views of an experience-list row onto the holder's fields, looking each one up by
 * id in the row's root view, and nulls them again on unbind. The constructor must run before
 * unbind, and unbind works only once: it drops its own reference first, so a second call finds it
 * null and throws.
 */
package com.hh.DG11.my.vipLevel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class VipLevelExpListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private VipLevelExpListAdapter.MViewHolder target;

  @UiThread
  public VipLevelExpListAdapter$MViewHolder_ViewBinding(VipLevelExpListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.vipLevelCouponImg = Utils.findRequiredViewAsType(source, R.id.vip_level_coupon_img, "field 'vipLevelCouponImg'", ImageView.class);
    target.vipLevelCouponTitle = Utils.findRequiredViewAsType(source, R.id.vip_level_coupon_title, "field 'vipLevelCouponTitle'", TextView.class);
    target.vipLevelCouponContent = Utils.findRequiredViewAsType(source, R.id.vip_level_coupon_content, "field 'vipLevelCouponContent'", TextView.class);
    // The divider is fetched without a type check because the holder field is a plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelExpListAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipLevelCouponImg = null;
    target.vipLevelCouponTitle = null;
    target.vipLevelCouponContent = null;
    target.line1 = null;
  }
}
