/*
 * View callbacks for a more-coupon list result, plus loading and error toggles.
 */
package com.hh.DG11.home.morecouponlist.view;

public interface IMoreCouponListView<T> {
    void refreshMoreCouponListView(T moreCouponListBean);
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);



}
