/*
 * View contract that shows or hides loading and receives a result of type T.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsListCategoryFromBrandView<T> extends IBaseLoadingView {
    void refreshGoodsListCategoryFromBrandView(T t);
}
