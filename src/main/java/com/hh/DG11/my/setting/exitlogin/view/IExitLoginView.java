/*
 * Logout screen contract: inherited loading toggle plus one result refresh.
 */
package com.hh.DG11.my.setting.exitlogin.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IExitLoginView<T> extends IBaseLoadingView {
    void refreshExitLoginView(T t);
}
