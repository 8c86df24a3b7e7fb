/*
 * Callback a view implements to receive default search words along with the display position they
 * were requested for.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.view;

import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;

//左侧
public interface IDefaultSearchKeyWordView {
    public void refreshDafaultSearchKeyWordView(String showPosition,LeftDefaultSearchWordBean leftHotSearchKeyWordBean);
}
