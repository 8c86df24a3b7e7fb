/*
 * Contract for the goods page list presenter: two loaders that take a request map, a parameterless
 * loader and detachView.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.presenter;

import java.util.HashMap;

public interface IGoodsRPageListPresenter {

    void loadStart(HashMap<String, Object> params);
    void loadDetail();
    void loadConfig(HashMap<String, Object> params);
    void detachView();
}
