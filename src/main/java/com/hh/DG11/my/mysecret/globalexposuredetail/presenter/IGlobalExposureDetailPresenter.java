/*
 * Contract the detail presenter implements: request entry points, plus detachView to release the
 * view.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.presenter;

import java.util.HashMap;

public interface IGlobalExposureDetailPresenter {
    void detachView();
    void loadConfig(HashMap<String, Object> params);
    void loadDetail();
    void loadStart(HashMap<String, Object> params);
}
