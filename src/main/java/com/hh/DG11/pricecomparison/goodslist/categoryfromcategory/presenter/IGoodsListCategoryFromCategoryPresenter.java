/*
 * Presenter contract for the category screen: detach the view, and start loading with a parameter
 * map.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.presenter;

import java.util.HashMap;

public interface IGoodsListCategoryFromCategoryPresenter {
    void detachView();
    /**
     * 加载详情
     */
    void loadDetail();


    void loadStart(HashMap<String, Object> params);
    void loadConfig(HashMap<String, Object> params);

}
