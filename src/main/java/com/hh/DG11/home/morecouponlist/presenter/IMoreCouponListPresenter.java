/*
 * Presenter contract: start a load or configuration request from a parameter map, and release the
 * view.
 */
package com.hh.DG11.home.morecouponlist.presenter;

import java.util.HashMap;

public interface IMoreCouponListPresenter {

    void loadStart(HashMap<String, Object> dataMap);
    void loadConfig(HashMap<String, Object> dataMap);
    void detachView();
}
