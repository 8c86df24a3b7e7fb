/*
 * Callback receiving a loaded hot-search result of a view-chosen type T.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.view;

//左侧
public interface ILeftHotSearchKeyWordView<T> {
    public void refreshLeftHotSearchKeyWordView(T leftHotSearchKeyWordBean);
}
