/*
 * Callback contract that a goods page-list screen implements to receive data, loading state and
 * error state.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.view;

public interface IGoodsRPageListView<T> {
    void refreshGoodsRPageListView(T homeResponse);
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);
}
