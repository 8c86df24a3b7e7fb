/*
 * Requests the exposure config and releases the view. loadStart and loadConfig take the same
 * parameter map.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.presenter;

import java.util.HashMap;

public interface IAddGlobeExposurePresenter {

    void loadStart(HashMap<String, Object> map);

    void detachView();

    void loadConfig(HashMap<String, Object> map);
}
