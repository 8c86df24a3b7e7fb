/*
 * View contract: the loading toggle from IBaseLoadingView, plus a refresh that receives the parsed
 * reply of type T.
 */
package com.hh.DG11.home.exchangerate.history.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IExchangeRateHistoryView<T> extends IBaseLoadingView {
    void refreshExchangeRateHistoryView(T t);
}
