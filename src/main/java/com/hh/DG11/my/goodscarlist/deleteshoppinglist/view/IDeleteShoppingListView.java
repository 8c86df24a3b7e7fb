/*
 * Screen callback for the delete result; showOrHideLoading comes from the base interface.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteShoppingListView<T> extends IBaseLoadingView {

    void refreshDeleteShoppingView(T response);
}
