/*
 * View side of the store-detail screen: takes the response to display and inherits the loading
 * toggle.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IPhysicalStoreDetailView<T> extends IBaseLoadingView {
    void refreshPhysicalStoreDetailView(T t);
}
