/*
 * Callbacks AccountSettingPresenter calls after successful network replies, one for each request
 * type, plus loading control from IBaseLoadingView.
 */
package com.hh.DG11.my.setting.accountSetting.view;

import com.hh.DG11.base.IBaseLoadingView;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;

/**
 * T 为 AccountSettingResponse
 */
public interface IAccountSettingView<T> extends IBaseLoadingView {
    /**
     * 账号绑定信息
     */
    void bindInfoBack(T t);

    /**
     * 绑定结果，type 为统计用的平台名
     */
    void bindBack(AliPaySignResponse response, String type);

    void unBindBack(T t);

    void unBindIdCardBack(T t);
}
