/*
 * Declares what a view asks of the brand category presenter: start a load, load with request
 * parameters, load details, and detach.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.presenter;

import java.util.HashMap;

public interface IGoodsListCategoryFromBrandPresenter {
    /**
     * p层和v层解绑
     */
    void detachView();
    /**
     * 进去的时候刷新界面
     */
    void loadStart(HashMap<String, Object> params);
    /**
     * m和p层获取详情信息
     */
    void loadDetail();
    /**
     * m和p层获取配置信息
     */
    void loadConfig(HashMap<String, Object> params);
}
