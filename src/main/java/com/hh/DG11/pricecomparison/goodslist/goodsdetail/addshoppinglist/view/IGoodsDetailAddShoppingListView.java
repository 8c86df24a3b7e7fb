/*
 * Receives the add-to-shopping-list result, typed by T, and also has the loading toggle inherited
 * from IBaseLoadingView.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsDetailAddShoppingListView<T> extends IBaseLoadingView {
    void refreshGoodsDetailAddShoppingListView(T response);

}
