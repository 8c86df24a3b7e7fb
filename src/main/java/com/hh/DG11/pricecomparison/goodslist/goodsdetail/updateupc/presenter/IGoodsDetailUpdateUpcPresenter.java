/*
 * Update-supplier-code presenter contract: parameter-driven loading entry points and releasing the
 * attached view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.presenter;

import java.util.HashMap;

public interface IGoodsDetailUpdateUpcPresenter {

    void loadDetail();
    void loadConfig(HashMap<String,Object>params);
    void loadStart(HashMap<String,Object>params);
    void detachView();

}
