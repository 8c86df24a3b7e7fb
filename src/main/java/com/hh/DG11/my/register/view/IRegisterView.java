/*
 * Register screen contract: a loading toggle plus a refresh that receives the parsed response.
 */
package com.hh.DG11.my.register.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IRegisterView<T> extends IBaseLoadingView {
    void refreshRegisterView(T t);
}
