/*
 * Market-price view: loading control plus a refresh receiving the result typed T.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsDetailMarketPriceAddGoodRRequestView<T> extends IBaseLoadingView {
    void refreshGoodsDetailMarketPriceAddGoodRRequestView(T obj);
}
