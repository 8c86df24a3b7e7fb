package com.hh.DG11.my.mysecret.singledetailcomment.presenter;

import java.util.HashMap;

/**
 * The view calls these to start or load with a parameter map, and to detach.
 */
public interface IGlobalExposureDetailCommentPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> whereParams);

    void loadDetail();

    void loadStart(HashMap<String, Object> whereParams);
}
