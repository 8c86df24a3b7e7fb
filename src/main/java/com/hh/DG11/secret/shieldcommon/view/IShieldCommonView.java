/*
 * A view that can show a loading state through IBaseLoadingView and that receives a parsed result
 * of type T.
 */
package com.hh.DG11.secret.shieldcommon.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IShieldCommonView<T> extends IBaseLoadingView {

    void refreshShieldCommonView(T t);
}
