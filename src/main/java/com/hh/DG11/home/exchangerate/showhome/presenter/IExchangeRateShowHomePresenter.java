/*
 * Show-home presenter contract: loadConfig fetches data from the model layer; detachView releases
 * the view.
 */
package com.hh.DG11.home.exchangerate.showhome.presenter;

import java.util.HashMap;

public interface IExchangeRateShowHomePresenter {

    /**
     * 从 model 层获取数据
     */
    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();

    void detachView();

}
