/*
 * Adds data delivery to the inherited loading and error toggles the presenter calls.
 */
package com.hh.DG11.home.hotgoodslist.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IHotGoodsListView<T> extends IBaseLoadingView {

    void refreshFashionView(T t);
}
