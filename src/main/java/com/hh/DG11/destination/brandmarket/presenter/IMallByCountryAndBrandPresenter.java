/*
 * The contract for the mall-list presenter: loadStart sends a request with the caller's
 * parameters, and detachView drops the view reference.
 */
package com.hh.DG11.destination.brandmarket.presenter;

import java.util.HashMap;

public interface IMallByCountryAndBrandPresenter {

    /**
     * 对外提供请求配置的接口，获取用
     */
    void loadStart(HashMap<String, Object> map);

    /**
     * 加载数据
     */
    void loadConfig(HashMap<String, Object> map);

    /**
     * 加载请求信息
     */
    void loadDetail();

    /**
     * 解除与View之间的关联
     */
    void detachView();

}
