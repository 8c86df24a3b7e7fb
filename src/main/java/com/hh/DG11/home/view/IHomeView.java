/*
 * Callbacks a view implements to receive data of type T and end its loading display.
 */
package com.hh.DG11.home.view;

public interface IHomeView<T> {
    void dismissLoading();

    void refreshHomeView(T homeResponse);
}
