/*
 * Callbacks a view implements to receive list data of type T and toggle error and loading
 * displays.
 */
package com.hh.DG11.home.unionpaycoupon.union.view;

public interface IUnionPayCouponListView<T> {
    void refreshUnionPayCouponListView(T object);
    void showOrHideErrorView(boolean isShow);
    void showOrHideLoading(boolean isShow);
}
