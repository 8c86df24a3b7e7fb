/*
 * Loading view that also accepts a loaded result of type T to refresh.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IRatioListView<T> extends IBaseLoadingView{

    void refreshRatioListView(T t);
}
