/*
 * Contract a screen implements to receive a delete result of type T.
 */
package com.hh.DG11.secret.deletecommon.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteCommonView<T> extends IBaseLoadingView {
    void refreshDeleteCommonView(T t);
}
