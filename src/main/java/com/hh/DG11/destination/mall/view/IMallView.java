/*
 * Mall view contract: display a response, and show or hide the error and loading indicators
 * separately.
 */
package com.hh.DG11.destination.mall.view;

public interface IMallView<T> {
    void refreshMallView(T t);
    void showOrHideErrorView(boolean isShow);
    void showOrHideLoading(boolean isShow);
}
