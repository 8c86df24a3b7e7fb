/*
 * Contract for the mobile login presenter: start a load with request parameters, or detach the
 * view.
 */
package com.hh.DG11.my.login.mobilelogin.presenter;

import java.util.HashMap;

public interface IMobileLoginPresenter {
    void loadStart(HashMap<String, Object> param);

    void loadConfig(HashMap<String, Object> param);

    void loadDetail();

    void detachView();
}
