/*
 * Presenter contract: detachView drops the view, loadConfig and loadStart take a request parameter
 * map, and loadDetail takes none.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.presenter;

import java.util.HashMap;

public interface IGoodsDetailAddWordsPraiseOrBooingPresenter {

    void detachView();

    void loadDetail();

    void loadConfig(HashMap<String,Object> methodAndParams);

    void loadStart(HashMap<String,Object> methodAndParams);
}
