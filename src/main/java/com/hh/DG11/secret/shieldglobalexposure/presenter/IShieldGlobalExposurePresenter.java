/*
 * Presenter contract: two loads that take request parameter maps, one load without parameters, and
 * detaching the view.
 */
package com.hh.DG11.secret.shieldglobalexposure.presenter;

import java.util.HashMap;

public interface IShieldGlobalExposurePresenter {

    void loadConfig(HashMap<String, Object> map);

    void loadStart(HashMap<String, Object> map);

    void loadDetail();

    void detachView();
}
