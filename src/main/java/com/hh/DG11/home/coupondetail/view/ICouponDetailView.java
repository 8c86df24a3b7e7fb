/*
 * View contract for a coupon detail screen: refresh, loading and error states.
 */
package com.hh.DG11.home.coupondetail.view;

public interface ICouponDetailView<T> {
    void refreshCouponDetailView(T t);

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);
}
