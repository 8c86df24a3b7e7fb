/*
 * View that shows loading and error states and receives the loaded list as T.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * 国家话卷List
 */
public interface ICountryCouponListView<T> extends IBaseLoadingView {
    void refreshCountryCouponListView(T t);
}
