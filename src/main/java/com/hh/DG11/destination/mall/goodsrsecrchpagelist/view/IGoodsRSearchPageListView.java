/*
 * Callbacks a presenter uses to show or hide error and loading states and to hand over a result of
 * type T.
 */
package com.hh.DG11.destination.mall.goodsrsecrchpagelist.view;

public interface IGoodsRSearchPageListView<T> {

    void showOrHideErrorView(boolean isShow);

    void refreshGoodsRSearchPageListView(T t);

    void showOrHideLoading(boolean isShow);

}
