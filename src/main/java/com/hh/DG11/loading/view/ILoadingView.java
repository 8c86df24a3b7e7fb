/*
 * View contract for toggling an error view and showing a loaded result.
 */
package com.hh.DG11.loading.view;

public interface ILoadingView<T> {
    void showOrHideErrorView(boolean show);

    void refreshLoadingView(T t);
}
