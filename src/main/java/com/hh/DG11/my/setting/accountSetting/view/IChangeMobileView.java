/*
 * Callback ChangemobilePresenter calls with a successful change-mobile reply, plus loading
 * control.
 */
package com.hh.DG11.my.setting.accountSetting.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * T 为 AccountSettingResponse
 */
public interface IChangeMobileView<T> extends IBaseLoadingView {

    void changeMobile(T t);
}
