/*
 * Connects an IThirdLoginView to ThirdLoginService for the bind-phone login, the sign request and
 * the third-party login config. Each request adds the same five device and session keys to its
 * parameter map. It then maps NetCallBack events onto the view: start shows the loading indicator,
 * failure hides it, and success hides it and hands the parsed response to the view. The view
 * reference is the only state; after detachView it is null and every later callback does nothing.
 */
package com.hh.DG11.my.login.thirdlogin.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginService;
import com.hh.DG11.my.login.thirdlogin.view.IThirdLoginView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ThirdLoginPresenter implements IThirdLoginPresenter {

    /**
     * Nullable, and checked before each use, because network callbacks can arrive after
     * detachView.
     */
    private IThirdLoginView mIThirdLoginView;

    public ThirdLoginPresenter(IThirdLoginView view) {
        this.mIThirdLoginView = view;
    }

    /**
     * Mutates the caller's map: the five shared keys are put into it, replacing any entries with
     * the same names, so the map must be non-null and mutable.
     */
    public void bingPhoneLogin(HashMap<String, Object> param) {

        // Values are read from stored preferences and package info at call time, so each request
        // carries whatever is stored when it is sent.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ThirdLoginService.getLoginService().getBindPhoneLogin(param, new NetCallBack<ThirdLoginResponse>() {
            @Override
            public void onNetStart() {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ThirdLoginResponse thirdLoginResponse) {
                // Failure only hides the indicator; the view gets no error notice or payload,
                // since the service always passes null here.
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ThirdLoginResponse thirdLoginResponse) {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                    // Loading is hidden before the refresh, so the view handles the result with
                    // the indicator already gone.
                    mIThirdLoginView.refreshThirdLoginView(thirdLoginResponse);
                }
            }
        });

    }

    @Override
    public void detachView() {
        // Pending requests are not cancelled; their callbacks still run but skip the view.
        if (mIThirdLoginView != null) {
            mIThirdLoginView = null;
        }
    }


    /**
     * 获取阿里支付签名
     */
    public void getAliPaySign() {
        // Unlike the other requests, this one builds its own map, so it sends only the five shared
        // keys.
        HashMap<String, Object> param = new HashMap<>();

        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ThirdLoginService.getLoginService().getAliPaySign(param, new NetCallBack<AliPaySignResponse>() {
            @Override
            public void onNetStart() {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AliPaySignResponse thirdLoginResponse) {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AliPaySignResponse thirdLoginResponse) {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                    // Delivers the sign response through its own view callback, separate from
                    // refreshThirdLoginView.
                    mIThirdLoginView.getAliPaySignBack(thirdLoginResponse);
                }
            }
        });


    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {

        // Same five keys as bingPhoneLogin, written into the caller's map.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ThirdLoginService.getLoginService().getConfig(param, new NetCallBack<ThirdLoginResponse>() {
            @Override
            public void onNetStart() {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ThirdLoginResponse thirdLoginResponse) {

                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                }

            }

            @Override
            public void onNetSuccess(ThirdLoginResponse thirdLoginResponse) {
                if (mIThirdLoginView != null) {
                    mIThirdLoginView.showOrHideLoading(false);
                    mIThirdLoginView.refreshThirdLoginView(thirdLoginResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {

        // Only delegates to loadConfig, so both paths send the same request and make the same view
        // updates.
        loadConfig(param);
    }

    @Override
    public void loadDetail() {
    }
}
