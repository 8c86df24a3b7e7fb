/*
 * View contract that receives the parsed all-brands reply, typed as T, along with loading state.
 */
package com.hh.DG11.destination.mall.brand.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAllBrandView<T> extends IBaseLoadingView {
    void refreshAllBrandView(T configEntity);
}
