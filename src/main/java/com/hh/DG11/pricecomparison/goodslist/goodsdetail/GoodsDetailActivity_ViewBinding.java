/*
 * Binds the detail activity's view fields to layout views by resource ID and clears them again. A
 * constructor looks each ID up under a root view and casts it to the field's type, writing
 * straight into the activity's fields; unbind nulls the same fields and releases the activity.
 * Binding must happen before the fields are used, and unbind may run only once afterward.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private GoodsDetailActivity target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set and contain every ID below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type; the quoted field
        // name goes into that error message.
        target.goodsDetailScore = Utils.findRequiredViewAsType(source, R.id.goods_detail_score, "field 'goodsDetailScore'", TextView.class);
        target.goodsDetailScoreText = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_text, "field 'goodsDetailScoreText'", TextView.class);
        target.goodsDetailDoupt = Utils.findRequiredViewAsType(source, R.id.goods_detail_doupt, "field 'goodsDetailDoupt'", ImageView.class);
        target.goodsDetailScoreLine = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_line, "field 'goodsDetailScoreLine'", ImageView.class);
        target.goodsDetailScoreLow = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_low, "field 'goodsDetailScoreLow'", TextView.class);
        target.goodsDetailScoreHigh = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_high, "field 'goodsDetailScoreHigh'", TextView.class);
        target.goodsDetailTriangle = Utils.findRequiredViewAsType(source, R.id.goods_detail_triangle, "field 'goodsDetailTriangle'", ImageView.class);
        target.goodsDetailScoreMin = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_min, "field 'goodsDetailScoreMin'", TextView.class);
        target.goodsDetailScoreCurrent = Utils.findRequiredViewAsType(source, R.id.goods_detail_score_current, "field 'goodsDetailScoreCurrent'", TextView.class);
        target.goodsDetailScale = Utils.findRequiredViewAsType(source, R.id.goods_detail_scale, "field 'goodsDetailScale'", ImageView.class);
        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", ConstraintLayout.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        target.mallPromotionsGoodsDetail = Utils.findRequiredViewAsType(source, R.id.mallPromotions_goods_detail, "field 'mallPromotionsGoodsDetail'", LinearLayout.class);
        target.couponTiltle = Utils.findRequiredViewAsType(source, R.id.mall_promotion_title, "field 'couponTiltle'", TextView.class);
        target.couponContent = Utils.findRequiredViewAsType(source, R.id.mall_promotion_content, "field 'couponContent'", TextView.class);
        target.goodDetailJPrivilege = Utils.findRequiredViewAsType(source, R.id.good_detail_j_privilege, "field 'goodDetailJPrivilege'", TextView.class);
        target.jPrivilegeName = Utils.findRequiredViewAsType(source, R.id.j_privilege_name, "field 'jPrivilegeName'", TextView.class);
        target.goHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'goHome'", ImageView.class);
        // One missing view stops binding at that point, so the fields after it stay unset.
        target.skuSimpleList = Utils.findRequiredViewAsType(source, R.id.sku_simple_list, "field 'skuSimpleList'", RecyclerView.class);
    }

    /**
     * Subclasses overriding unbind must call through to this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second unbind finds target already null and fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder holds no reference to the activity afterward.
        this.target = null;

        // Nulling each field lets the views be collected even if the activity object outlives its
        // layout.
        target.goodsDetailScore = null;
        target.goodsDetailScoreText = null;
        target.goodsDetailDoupt = null;
        target.goodsDetailScoreLine = null;
        target.goodsDetailScoreLow = null;
        target.goodsDetailScoreHigh = null;
        target.goodsDetailTriangle = null;
        target.goodsDetailScoreMin = null;
        target.goodsDetailScoreCurrent = null;
        target.goodsDetailScale = null;
        target.scoreLayout = null;
        target.mLlComment = null;
        target.mallPromotionsGoodsDetail = null;
        target.couponTiltle = null;
        target.couponContent = null;
        target.goodDetailJPrivilege = null;
        target.jPrivilegeName = null;
        target.goHome = null;
        target.skuSimpleList = null;
    }
}
