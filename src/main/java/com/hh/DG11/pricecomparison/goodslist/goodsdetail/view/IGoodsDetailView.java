/*
 * Goods-detail screen callbacks: render data of type T and toggle the error and loading
 * indicators.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.view;

public interface IGoodsDetailView<T> {

    void refreshGoodsDetailView(T t);
    void showOrHideErrorView(boolean isShow);
    void showOrHideLoading(boolean isShow);

}
