package com.hh.DG11.pricecomparison.brand.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * 全球品牌列表相关View层接口
 */
public interface IGlobalBrandListView<T> extends IBaseLoadingView {

    //刷新页面UI
    void refreshGlobalBrandListView(T response);

    //刷新页面UI
    void refreshGlobalHotBrandListView(T response);
}
