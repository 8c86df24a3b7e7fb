/*
 * Calls a screen makes on this presenter: loadStart starts the delete request and detachView stops
 * later callbacks reaching the screen.
 */
package com.hh.DG11.my.mysecret.canclecollect.presenter;

import java.util.HashMap;

public interface ICancelCollectPresenter {
    void detachView();
    void loadStart(HashMap<String, Object> params);
    void loadConfig(HashMap<String, Object> params);
    void loadDetail();
}
