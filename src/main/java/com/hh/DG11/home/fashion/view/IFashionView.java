/*
 * Callback contract for toggling the loading and error views and delivering data.
 */
package com.hh.DG11.home.fashion.view;

public interface IFashionView<T> {
    void showOrHideErrorView(boolean isShow);

    void showOrHideLoading(boolean isShow);

    void refreshFashionView(T t);
}
