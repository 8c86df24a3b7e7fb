/*
 * Presenter contract for the global exposure list: load with request parameters, and detach the
 * view.
 */
package com.hh.DG11.secret.groundorattention.presenter;

import java.util.HashMap;

public interface IGlobalExposurePageListPresenter {

    void loadStart(HashMap<String, Object> map);

    void loadDetail();

    void loadConfig(HashMap<String, Object> map);

    void detachView();

}
