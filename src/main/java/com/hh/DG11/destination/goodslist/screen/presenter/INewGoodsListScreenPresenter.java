/*
 * Steps the goods-list filter screen uses to load its options and release its view.
 */
package com.hh.DG11.destination.goodslist.screen.presenter;

import java.util.HashMap;

public interface INewGoodsListScreenPresenter {
    void loadStart(HashMap<String, Object> map);
    void detachView();
    void loadDetail();
    void loadConfig(HashMap<String, Object> map);
}
