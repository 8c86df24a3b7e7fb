/*
 * Contract for the search page-list presenter: start and config loading with request parameters, a
 * page-data load, and view detachment.
 */
package com.hh.DG11.destination.mall.goodsrsecrchpagelist.presenter;

import java.util.HashMap;

public interface IGoodsRSearchPageListPresenter {

    /**
     * 销毁View层
     */
    void detachView();

    /**
     * 加载页面数据
     */
    void loadDetail();

    /**
     * 开始加载
     */
    void loadStart(HashMap<String, Object> map);


    /**
     * 加载配置项
     */
    void loadConfig(HashMap<String, Object> map);

}
