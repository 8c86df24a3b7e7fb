/*
 * Store-list view contract: takes the response to render and inherits the loading toggle.
 */
package com.hh.DG11.destination.mall.physicalstore.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IPhysicalStoreView<T> extends IBaseLoadingView {
    void refreshPhysicalStoreView(T t);
}
