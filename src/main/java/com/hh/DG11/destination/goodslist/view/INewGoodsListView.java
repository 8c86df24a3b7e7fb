/*
 * Contract for a goods list view: it receives one refreshed result of type T and inherits the
 * loading-state behaviour of IBaseLoadingView.
 */
package com.hh.DG11.destination.goodslist.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * 货品列表界面接口  INewGoodsListView,主要是对货品列表的一些方法的封装
 */
public interface INewGoodsListView<T> extends IBaseLoadingView {
    void refreshNewGoodsListView(T t);
}
