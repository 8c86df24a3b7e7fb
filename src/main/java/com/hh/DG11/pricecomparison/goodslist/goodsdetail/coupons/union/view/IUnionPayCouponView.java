/*
 * View contract that adds a typed refresh callback to the base loading view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IUnionPayCouponView <T> extends IBaseLoadingView {
    void refreshUnionView(T t);
}
