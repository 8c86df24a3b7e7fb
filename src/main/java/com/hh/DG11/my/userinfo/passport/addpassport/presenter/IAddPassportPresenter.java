/*
 * Presenter contract for the add-passport screen: starting the request and releasing the attached
 * view.
 */
package com.hh.DG11.my.userinfo.passport.addpassport.presenter;

import java.util.HashMap;

public interface IAddPassportPresenter {
    void loadDetail();
    void loadConfig(HashMap<String, Object> body);
    void loadStart(HashMap<String, Object> body);
    void detachView();
}
