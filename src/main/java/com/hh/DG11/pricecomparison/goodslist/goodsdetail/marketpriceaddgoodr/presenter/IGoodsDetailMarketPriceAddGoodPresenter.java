/*
 * Presenter contract for the market-price request: start, load, detail and releasing the view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.presenter;

import java.util.HashMap;

public interface IGoodsDetailMarketPriceAddGoodPresenter {
    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    void detachView();
}
