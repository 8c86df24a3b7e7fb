/*
 * Loading-capable view that receives a mall coupon result and whether it was a refresh.
 */
package com.hh.DG11.home.couponlist.mallcouponlist.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IMallCouponListView<T> extends IBaseLoadingView {
    void refreshMallCouponListView(T t, boolean isRefresh);
}
