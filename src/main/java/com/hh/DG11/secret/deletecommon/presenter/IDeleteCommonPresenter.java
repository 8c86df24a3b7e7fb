/*
 * Presenter contract: load with request parameters, and detach the view.
 */
package com.hh.DG11.secret.deletecommon.presenter;

import java.util.HashMap;

public interface IDeleteCommonPresenter {

    void loadStart(HashMap<String, Object> map);

    void loadDetail();

    void loadConfig(HashMap<String, Object> map);

    void detachView();

}
