/*
 * Contract a screen uses to start a parameterised load, a config load or a detail load, and to
 * detach itself.
 */
package com.hh.DG11.my.mysecret.globalcollect.presenter;

import java.util.HashMap;

public interface IGlobalCollectPresenter {
    /**
     * 详情
     */
    void loadDetail();

    /*
     * 获取配置
     * requestParams 请求参数
     * */
    void loadConfig(HashMap<String, Object> requestParams);

    /**
     * 开始加载
     *
     * @param requestParams 请求参数
     */
    void loadStart(HashMap<String, Object> requestParams);

    void detachView();

}
