/*
 * Callback a view implements to receive a response of type T and redraw itself with it.
 */
package com.hh.DG11.home.exchangerate.showhome.view;

public interface IExchangeRateShowHomeView<T> {
    void refreshExchangeRateShowHomeView(final T response);
}
