/*
 * View callbacks for a coupon country-select result, plus loading and error toggles.
 */
package com.hh.DG11.home.morecouponlist.view;

public interface ICouponCountrySelectView <T>{
    void refreshMoreCouponListView(T response);
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);
}
