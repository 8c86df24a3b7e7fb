/*
 * Presenter contract for the global exposure search page list: loading with parameters and
 * detaching the view.
 */
package com.hh.DG11.secret.search.globalExposure.presenter;

import java.util.HashMap;

public interface IGlobalExposureSearchPageListPresenter {
    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> map);

    void loadDetail();
}
