/*
 * Contract for a filter screen view: it receives one refreshed result of type T and inherits the
 * loading-state behaviour of IBaseLoadingView.
 */
package com.hh.DG11.destination.goodslist.screen.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * 筛选界面接口
 */
public interface INewGoodsListScreenView<T> extends IBaseLoadingView {
    void refreshNewGoodsListScreenView(T t);
}
