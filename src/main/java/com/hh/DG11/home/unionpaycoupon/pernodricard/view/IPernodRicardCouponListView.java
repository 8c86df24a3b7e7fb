/*
 * View contract the presenter drives: loading and error toggles, plus a refresh carrying the
 * loaded data of type T.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.view;

public interface IPernodRicardCouponListView<T> {
    void showOrHidePernodRicardLoading(boolean isShow);

    void showOrHidePernodRicardErrorView(boolean isShow);

    void refreshPernodRicardCouponListView(T t);
}
