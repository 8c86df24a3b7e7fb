/*
 * Calls that a brand-list screen makes on its presenter, including detachView to release the view.
 */
package com.hh.DG11.pricecomparison.brand.presenter;

import java.util.HashMap;

/**
 * 全球品牌列表相关Presenter层接口
 */
public interface IGlobalBrandListPresenter {

    // 解除UI关联
    void detachView();

    //加载品牌列表
    void loadConfig(HashMap<String, Object> deviceMap);

    //加载热门品牌列表
    void loadStart(HashMap<String, Object> deviceMap);


    void loadDetail();
}
