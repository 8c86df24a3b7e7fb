/*
 * Loading-capable view that also receives a phone login result of type T.
 */
package com.hh.DG11.my.login.mobilelogin.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IMobileLoginView<T> extends IBaseLoadingView {

    /**
     * 手机登录
     *
     * @param t
     */
    void mobileLoginRefreshView(T t);

}
