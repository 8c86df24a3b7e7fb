/*
 * View callbacks for a malls result, plus loading and error toggles.
 */
package com.hh.DG11.home.presenter;

public interface IMallsByParameterPresenter<T> {
    void backMalls(T bean);
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);
}
