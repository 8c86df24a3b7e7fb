/*
 * View callbacks that a presenter drives: a loading flag, an error-view flag, and
 * refreshAddCouponView with the typed result T.
 */
package com.hh.DG11.home.coupondetail.addcoupon.view;

/*******************************************************************************
 * File Name     : IAddCouponView
 * Abstract      : IAddCouponView接口
 ******************************************************************************/

public interface IAddCouponView<T> {

    void refreshAddCouponView(T t);

    void showOrHideLoading(boolean flag);

    void showOrHideErrorView(boolean flag);

}
