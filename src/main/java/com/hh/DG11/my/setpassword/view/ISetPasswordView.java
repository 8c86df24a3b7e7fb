/*
 * View contract adding a typed refresh callback to the shared loading-indicator view.
 */
package com.hh.DG11.my.setpassword.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ISetPasswordView<T> extends IBaseLoadingView {

    void refreshSetPasswordView(T t);
}
