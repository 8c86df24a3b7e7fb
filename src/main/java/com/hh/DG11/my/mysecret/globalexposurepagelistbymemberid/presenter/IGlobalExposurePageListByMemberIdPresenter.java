/*
 * Declares the actions that the view calls on the exposure-list presenter, which fills the request
 * map it is given before sending it.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.presenter;

import java.util.HashMap;

public interface IGlobalExposurePageListByMemberIdPresenter {

    void loadDetail();

    void detachView();

    /**
     * 加载配置
     */
    void loadConfig(HashMap<String,Object> map);

    void loadStart(HashMap<String,Object> map);
}
