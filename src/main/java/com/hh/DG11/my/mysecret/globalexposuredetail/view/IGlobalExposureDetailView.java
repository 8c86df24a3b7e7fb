/*
 * Callbacks the detail presenter drives: loading and error toggles taking a boolean, and a refresh
 * receiving data of type T.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.view;

public interface IGlobalExposureDetailView<T> {
    void showOrHideLoading(final boolean flag);
    void showOrHideErrorView(final boolean flag);
    void refreshGlobalExposureDetailView(final T data);
}
