/*
 * Callbacks a goods list screen provides: list data with its category id, error and loading
 * toggles, and an ad banner result.
 */
package com.hh.DG11.pricecomparison.goodslist.view;

import com.hh.DG11.pricecomparison.goodslist.model.LeftAdBannerBean;

public interface IGoodsListView<T>{

    void refreshGoodsListView(T o, String categoryId);

    void showOrHideErrorView(boolean bool);

    void showOrHideLoading(boolean bool);


    void adCategoryGLRequestBack(LeftAdBannerBean mResultBean);
}
