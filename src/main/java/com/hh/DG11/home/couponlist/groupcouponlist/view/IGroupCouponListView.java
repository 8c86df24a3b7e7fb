/*
 * Screen callbacks for showing group coupon data, loading and error states.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.view;

public interface IGroupCouponListView<T> {
    void refreshGroupCouponListView(T t);

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);
}
