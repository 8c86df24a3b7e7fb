/*
 * Presenter contract for the shopping-cart list, implemented by GoodCarListPresenter and driven
 * with a parameter map.
 */
package com.hh.DG11.my.goodscarlist.presenter;

import java.util.HashMap;

/**
 * @describe 请求购物车业务处理
 */
public interface IGoodCarListPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> param);

    void loadStart(HashMap<String, Object> param);

    void loadDetail();
}
