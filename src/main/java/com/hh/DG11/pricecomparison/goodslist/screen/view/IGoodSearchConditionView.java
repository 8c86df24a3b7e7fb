/*
 * View contract that shows or hides loading and receives loaded data of type T.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodSearchConditionView<T> extends IBaseLoadingView {
    void refreshGoodSearchConditionView(T o);
}
