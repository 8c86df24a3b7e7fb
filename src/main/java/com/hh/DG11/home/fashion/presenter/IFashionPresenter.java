/*
 * Contract the fashion screen uses to start list requests and to drop its view.
 */
package com.hh.DG11.home.fashion.presenter;

import java.util.HashMap;

public interface IFashionPresenter {
    /**
     * 释放view
     */
    void detachView();

    void loadDetail();

    void loadStart(HashMap<String, Object> stringObjectHashMap);

    void loadConfig(HashMap<String, Object> stringObjectHashMap);
}
