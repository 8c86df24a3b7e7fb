/*
 * Presenter contract for the business contact screen: load from request parameters, then detach
 * the view.
 */
package com.hh.DG11.my.business.presenter;

import java.util.HashMap;

public interface IBusinessPresenter {

    //加载数据
    void loadStart(HashMap<String, Object> param);

    void loadDetail();

    void loadConfig(HashMap<String, Object> param);

    void detachView();
}
