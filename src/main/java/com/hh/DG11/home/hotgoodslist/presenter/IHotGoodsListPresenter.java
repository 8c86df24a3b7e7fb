/*
 * Presenter contract for the hot goods list: start or reload data, and release the view.
 */
package com.hh.DG11.home.hotgoodslist.presenter;

import java.util.HashMap;

public interface IHotGoodsListPresenter {
    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    void detachView();
}
