/*
 * View callbacks for a coupon search result, plus loading and error toggles.
 */
package com.hh.DG11.home.morecouponlist.view;

public interface ICouponSearchView<T> {

    void backSearch(T couponSearchResBean);
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);

}
