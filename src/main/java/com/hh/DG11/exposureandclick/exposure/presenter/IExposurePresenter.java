/*
 * Contract for sending an exposure request and detaching the receiving view.
 */
package com.hh.DG11.exposureandclick.exposure.presenter;

import java.util.HashMap;

public interface IExposurePresenter {
    void loadConfig(HashMap<String,Object> hashMap);
    void loadDetail();
    void loadStart(final HashMap<String, Object> params);
    void detachView();
}
