/*
 * Message-center screen contract: loading and error toggles plus showing a result of type T.
 */
package com.hh.DG11.my.message.center.view;

public interface ICenterView<T> {
    void showOrHideLoading(boolean isShow);
    void showOrHideErrorView(boolean isShow);
    void refreshCenterView(T centerResponse);
}
