/*
 * Contract for a presenter that loads country configuration and releases its view.
 */
package com.hh.DG11.destination.countrylist.presenter;

import java.util.HashMap;

public interface ICountryListPresenter {
    /**
     * 当销毁之前
     */
    void detachView();

    /**
     * 获取配置
     */
    void loadConfig(HashMap<String, Object> params);
}
