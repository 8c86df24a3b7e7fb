/*
 * Presenter contract for the user-info screen: loading detail, config and start, and detaching the
 * view.
 */
package com.hh.DG11.my.userinfo.presenter;

import java.util.HashMap;

public interface IUserInfoPresenter {

    //加载详情
    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> requestData);

    void loadStart(HashMap<String, Object> requestData);
}
