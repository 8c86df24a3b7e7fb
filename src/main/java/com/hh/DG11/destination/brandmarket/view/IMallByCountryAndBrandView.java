/*
 * View contract adding one refresh callback, with a payload of caller-chosen type T, to loading
 * views.
 */
package com.hh.DG11.destination.brandmarket.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IMallByCountryAndBrandView<T> extends IBaseLoadingView {
    void refreshMallByCountryAndBrandView(T t);
}
