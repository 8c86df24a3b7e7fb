/*
 * Contract for a presenter that sends a request built from a parameter map and can later drop its
 * view.
 */
package com.hh.DG11.my.setpassword.presenter;

import java.util.HashMap;

public interface ISetPasswordPresenter {

    void loadStart(HashMap<String, Object> param);

    void loadDetail();

    void loadConfig(HashMap<String, Object> param);

    void detachView();


}
