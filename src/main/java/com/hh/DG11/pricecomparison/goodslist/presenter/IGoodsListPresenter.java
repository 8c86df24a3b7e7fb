/*
 * Contract for the goods-list presenter: load list data and release the view.
 */
package com.hh.DG11.pricecomparison.goodslist.presenter;

import java.util.HashMap;

public interface IGoodsListPresenter {

    /***
     * 加载商城数据的接口
     */
    void loadConfig(HashMap<String, Object> params);

    void detachView();
}
