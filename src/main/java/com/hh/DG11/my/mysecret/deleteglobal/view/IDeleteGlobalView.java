/*
 * View contract that adds one refresh callback to the base loading view.
 */
package com.hh.DG11.my.mysecret.deleteglobal.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteGlobalView<T> extends IBaseLoadingView {
    void refreshDeleteGlobalView(T t);
}
