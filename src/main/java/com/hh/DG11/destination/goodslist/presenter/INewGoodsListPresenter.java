/*
 * Contract the goods-list view uses to start loading and to detach itself.
 */
package com.hh.DG11.destination.goodslist.presenter;

import java.util.HashMap;

public interface INewGoodsListPresenter {

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    void detachView();
}
