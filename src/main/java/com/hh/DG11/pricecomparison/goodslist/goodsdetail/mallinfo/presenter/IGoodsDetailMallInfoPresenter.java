/*
 * Contract a mall detail view uses to start loading with request params and to detach itself.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.presenter;

import java.util.HashMap;

public interface IGoodsDetailMallInfoPresenter {

    void loadStart(HashMap<String,Object> params);

    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> params);
}
