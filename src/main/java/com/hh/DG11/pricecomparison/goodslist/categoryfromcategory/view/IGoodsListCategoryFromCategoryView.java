/*
 * View contract that shows or hides loading and receives the category result as T.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsListCategoryFromCategoryView<T> extends IBaseLoadingView {
    void refreshGoodsListCategoryFromCategoryView(T t);
}
