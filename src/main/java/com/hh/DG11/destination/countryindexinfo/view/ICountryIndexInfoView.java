package com.hh.DG11.destination.countryindexinfo.view;

import com.hh.DG11.destination.countryindexinfo.model.GuideBean;

/**
 * 目的地国家详情
 */
public interface ICountryIndexInfoView<T> {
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
     * 刷新国家详情
     */
    void refreshCountryIndexInfoView(T t);

    /**
     * 弹框和新手指引
     */
    void getGuideView(GuideBean guideBean);
}
