/*
 * Binds the two promotion TextViews of GoodsDetailMallPromotionsAdapter.MViewHolder by id and
 * clears them again on unbind; ButterKnife uses this class when the holder calls ButterKnife.bind.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class GoodsDetailMallPromotionsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailMallPromotionsAdapter.MViewHolder target;

  @UiThread
  public GoodsDetailMallPromotionsAdapter$MViewHolder_ViewBinding(
      GoodsDetailMallPromotionsAdapter.MViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView; the quoted field
    // name goes into that error message.
    target.mallPromotionTitle = Utils.findRequiredViewAsType(source, R.id.mall_promotion_title, "field 'mallPromotionTitle'", TextView.class);
    target.mallPromotionContent = Utils.findRequiredViewAsType(source, R.id.mall_promotion_content, "field 'mallPromotionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailMallPromotionsAdapter.MViewHolder target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallPromotionTitle = null;
    target.mallPromotionContent = null;
  }
}
