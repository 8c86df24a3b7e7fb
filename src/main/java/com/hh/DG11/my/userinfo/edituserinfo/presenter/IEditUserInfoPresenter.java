/*
 * Presenter contract: start a request from a parameter map and detach the view.
 */
package com.hh.DG11.my.userinfo.edituserinfo.presenter;

import java.util.HashMap;

public interface IEditUserInfoPresenter {

    void loadDetail();

    /**
     * 销毁 view
     */
    void detachView();

    void loadStart(HashMap<String, Object> data);

    void loadConfig(HashMap<String, Object> data);
}
