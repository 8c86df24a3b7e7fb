package com.hh.DG11.destination.countrylist.view;

/**
 * 国家列表
 */
public interface ICountryListView<T> {
    /**
     * 显示或隐藏加载进度
     * true 显示加载 false 隐藏加载
     */
    void showOrHideLoading(boolean b);

    /**
     * 显示或隐藏错误页面
     * true 显示错误页面 false 隐藏错误页面
     */
    void showOrHideErrorView(boolean b);

    /**
     * 刷新国家列表
     */
    void refreshCountryListView(T t);
}
