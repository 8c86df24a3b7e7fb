/*
 * Submits the change-mobile request. It adds the same token, device, version and jf params to the
 * caller's map, sends it through AccountSettingService.getChangeMobileConfig, toggles loading on
 * the view, and hands a successful network reply to changeMobile. The view field is set only in
 * the constructor, and each callback checks it for null.
 */
package com.hh.DG11.my.setting.accountSetting.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingService;
import com.hh.DG11.my.setting.accountSetting.view.IChangeMobileView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 更换绑定手机号：旧手机号、旧验证码、新手机号、新验证码一起提交
 */
public class ChangemobilePresenter {

    private IChangeMobileView<AccountSettingResponse> mIChangeMobileView;

    public ChangemobilePresenter(IChangeMobileView<AccountSettingResponse> view) {
        mIChangeMobileView = view;
    }

    public void loadConfig(HashMap<String, Object> param) {
        // These writes overwrite any caller entries that use the same keys.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        AccountSettingService.getExitLoginService().getChangeMobileConfig(param, new NetCallBack<AccountSettingResponse>() {
            @Override
            public void onNetStart() {
                if (mIChangeMobileView != null) {
                    mIChangeMobileView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AccountSettingResponse response) {
                // On failure only loading is hidden; changeMobile is not called.
                if (mIChangeMobileView != null) {
                    mIChangeMobileView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AccountSettingResponse response) {
                if (mIChangeMobileView != null) {
                    mIChangeMobileView.showOrHideLoading(false);
                    mIChangeMobileView.changeMobile(response);
                }
            }
        });
    }
}
