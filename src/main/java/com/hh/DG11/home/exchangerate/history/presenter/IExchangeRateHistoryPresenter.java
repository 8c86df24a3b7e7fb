/*
 * Contract a history presenter fulfils: load calls that take request parameters, a detail load,
 * and detachView to release the view.
 */
package com.hh.DG11.home.exchangerate.history.presenter;

import java.util.HashMap;

public interface IExchangeRateHistoryPresenter {
    /**
     * 加载网络数据
     */
    void loadConfig(HashMap<String, Object> params);


    /**
     * 进入页面加载
     * @param params
     */
    void loadStart(HashMap<String, Object> params);

    void loadDetail();

    void detachView();
}
