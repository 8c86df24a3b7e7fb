/*
 * View side of the category list: refresh with a loaded result of type T, show a guide, and the
 * inherited loading callbacks.
 */
package com.hh.DG11.pricecomparison.category.view;

import com.hh.DG11.base.IBaseLoadingView;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;

public interface IGlobalCategoryListView<T> extends IBaseLoadingView {
    /*加载国际价格对比分类列表*/
    void refreshGlobalCategoryListView(T t);
    /*获取引导*/
    void getGuideView(GuideBean guideBean);
}
