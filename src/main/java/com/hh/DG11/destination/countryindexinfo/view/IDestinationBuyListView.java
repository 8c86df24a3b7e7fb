package com.hh.DG11.destination.countryindexinfo.view;

/**
 * 目的地品牌专区
 */
public interface IDestinationBuyListView<T> {
    /**
     * 显示或隐藏加载进度
     * true 显示加载 false 隐藏加载
     */
    void showOrHideLoading(boolean b);

    /**
     * 刷新品牌专区列表
     */
    void refreshADMoreList(T t);
}
