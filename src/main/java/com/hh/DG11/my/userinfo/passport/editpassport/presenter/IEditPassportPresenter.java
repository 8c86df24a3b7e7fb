/*
 * Presenter contract for the edit-passport screen: starting the request and releasing the attached
 * view.
 */
package com.hh.DG11.my.userinfo.passport.editpassport.presenter;

import java.util.HashMap;

public interface IEditPassportPresenter {
    void loadDetail();
    void loadConfig(HashMap<String, Object> body);
    void loadStart(HashMap<String, Object> body);
    void detachView();
}
