/*
 * Loading-view contract with one extra callback, refreshSystemView, that passes a result of type T
 * to the view.
 */
package com.hh.DG11.my.message.system.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ISystemView<T> extends IBaseLoadingView {

    void refreshSystemView(T t);
}
