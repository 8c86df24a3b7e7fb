/*
 * Goods-detail presenter contract: parameter-driven loading entry points and releasing the
 * attached view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.presenter;

import java.util.HashMap;

public interface IGoodsDetailPresenter {

    void loadDetail();
    void loadConfig(HashMap<String,Object>params);
    void loadStart(HashMap<String,Object>params);
    void detachView();

}
