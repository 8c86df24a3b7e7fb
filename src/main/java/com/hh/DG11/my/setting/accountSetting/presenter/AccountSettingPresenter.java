/*
 * Sends account-binding requests through AccountSettingService and passes the results to an
 * IAccountSettingView. Each request first gets the common token, device, version and jf params
 * from putCommonParams, then goes out with a NetCallBack. onNetStart shows the loading view and
 * onNetFail hides it. onNetSuccess hides it and calls the matching view callback. Every callback
 * checks the view field, so after detachView nulls it, replies reach nothing.
 */
package com.hh.DG11.my.setting.accountSetting.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingService;
import com.hh.DG11.my.setting.accountSetting.view.IAccountSettingView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 账号绑定：绑定信息、绑定、解绑、解绑身份证。view 只在 detachView 之前有效
 */
public class AccountSettingPresenter {

    /**
     * Set only by the constructor and cleared only by detachView.
     */
    private IAccountSettingView<AccountSettingResponse> mIAccountSettingView;

    public AccountSettingPresenter(IAccountSettingView<AccountSettingResponse> view) {
        mIAccountSettingView = view;
    }

    /**
     * Calling it again has no further effect; replies that arrive afterwards are dropped.
     */
    public void detachView() {
        if (mIAccountSettingView != null) {
            mIAccountSettingView = null;
        }
    }

    /**
     * Writes into the caller's map, overwriting any entries that already use these keys.
     */
    private void putCommonParams(HashMap<String, Object> param) {
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
    }

    /**
     * 账号绑定信息
     */
    public void loadConfig() {
        HashMap<String, Object> param = new HashMap<>();
        putCommonParams(param);
        // loadConfig builds its own map, so it needs no input from the caller.
        AccountSettingService.getExitLoginService().getBindInfoConfig(param, new NetCallBack<AccountSettingResponse>() {
            @Override
            public void onNetStart() {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AccountSettingResponse response) {
                // On failure the view only has loading hidden. bindInfoBack runs only on network
                // success, and even then the reply's success flag may be false.
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AccountSettingResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                    mIAccountSettingView.bindInfoBack(response);
                }
            }
        });
    }

    /**
     * 绑定第三方账号
     *
     * @param type 统计用的平台名，原样交回 bindBack
     */
    public void bindConfig(HashMap<String, Object> param, final String type) {
        // The caller's map is modified in place before it is sent.
        putCommonParams(param);
        AccountSettingService.getExitLoginService().getBindConfig(param, new NetCallBack<AliPaySignResponse>() {
            @Override
            public void onNetStart() {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AliPaySignResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AliPaySignResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                    // type is not sent to the server; it is handed back to bindBack unchanged.
                    mIAccountSettingView.bindBack(response, type);
                }
            }
        });
    }

    /**
     * 解绑第三方账号
     */
    public void unBindloadConfig(HashMap<String, Object> param) {
        putCommonParams(param);
        AccountSettingService.getExitLoginService().getUnBindConfig(param, new NetCallBack<AccountSettingResponse>() {
            @Override
            public void onNetStart() {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AccountSettingResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AccountSettingResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                    mIAccountSettingView.unBindBack(response);
                }
            }
        });
    }

    /**
     * 解绑身份证
     *
     * @param smsCode 短信验证码
     */
    public void unBindIDCardConfig(String smsCode) {
        // The map holds only the SMS code plus the common params.
        HashMap<String, Object> param = new HashMap<>();
        param.put("smsCode", smsCode);
        putCommonParams(param);
        AccountSettingService.getExitLoginService().getUnBindIDCardConfig(param, new NetCallBack<AccountSettingResponse>() {
            @Override
            public void onNetStart() {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AccountSettingResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AccountSettingResponse response) {
                if (mIAccountSettingView != null) {
                    mIAccountSettingView.showOrHideLoading(false);
                    mIAccountSettingView.unBindIdCardBack(response);
                }
            }
        });
    }
}
