/*
 * Presenter contract: callers start a request with a parameter map through loadStart or
 * loadConfig, and call detachView when the view goes away.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.presenter;

import java.util.HashMap;

public interface IDeleteMyCouponPresenter {
    /**
     * 释放内部占用的资源
     */
    void detachView();

    /**
     * 加载DeleteMyCoupon详情数据
     */
    void loadDetail();

    /**
     * 加载初始配置
     */
    void loadConfig(HashMap<String, Object> hashMap);

    /**
     * 加载初始化
     */
    void loadStart(HashMap<String, Object> hashMap);
}
