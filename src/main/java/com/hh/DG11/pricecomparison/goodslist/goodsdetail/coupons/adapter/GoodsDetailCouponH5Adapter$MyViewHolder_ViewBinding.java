/*
 * Butter Knife binding for the coupon H5 row holder. The constructor finds the image view and the
 * two text views in the row by id and assigns them to the holder, and unbind sets those fields
 * back to null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class GoodsDetailCouponH5Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailCouponH5Adapter.MyViewHolder target;

  @UiThread
  public GoodsDetailCouponH5Adapter$MyViewHolder_ViewBinding(
      GoodsDetailCouponH5Adapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.itemGoodsDetailPic = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_pic, "field 'itemGoodsDetailPic'", ImageView.class);
    target.goodDetailTitle = Utils.findRequiredViewAsType(source, R.id.good_detail_title, "field 'goodDetailTitle'", TextView.class);
    target.goodDetailTime = Utils.findRequiredViewAsType(source, R.id.good_detail_time, "field 'goodDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCouponH5Adapter.MyViewHolder target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsDetailPic = null;
    target.goodDetailTitle = null;
    target.goodDetailTime = null;
  }
}
