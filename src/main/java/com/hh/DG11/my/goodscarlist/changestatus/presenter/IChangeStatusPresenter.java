/*
 * Contract for the change-status presenter: send the request with loadConfig or loadStart, release
 * the view with detachView, plus a loadDetail hook.
 */
package com.hh.DG11.my.goodscarlist.changestatus.presenter;

import java.util.HashMap;

public interface IChangeStatusPresenter {

    void detachView();

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();
    void loadStart(HashMap<String, Object> params);
}
