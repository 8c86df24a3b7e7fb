/*
 * Loading view that also receives the parsed reply as type T.
 */
package com.hh.DG11.loading.updateversion.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IUpdateVersionView<T> extends IBaseLoadingView {
    void refreshUpdateVersionView(T t);
}
