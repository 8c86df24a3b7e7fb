/*
 * View contract that receives brand-by-index data of type T, along with loading state.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IBrandByIndexView<T> extends IBaseLoadingView {
    void refreshBrandByIndexView(T configEntity);
}
