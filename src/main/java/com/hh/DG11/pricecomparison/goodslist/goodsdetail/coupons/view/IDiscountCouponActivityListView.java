/*
 * View contract for a discount coupon activity list: a typed refresh that carries a
 * controllability flag, plus toggles for the loading and error views.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.view;

public interface IDiscountCouponActivityListView <T>{
    //刷新折扣券活动列表界面
    void refreshDiscountCouponActivityListView(T t,
                                               boolean canController);

    //控制显示或者隐藏加载动画
    void showOrHideLoading(boolean show);

    //控制显示或者隐藏网络异常视图
    void showOrHideErrorView(boolean show);
}
