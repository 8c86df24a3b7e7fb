/*
 * Singleton that sends the account binding requests: bind info, bind and unbind a third-party
 * account, unbind and bind an ID card, and change the mobile number. The four requests that parse
 * to AccountSettingResponse share AccountSettingCallback. The bind and bind-ID-card requests parse
 * other types, so each carries its own anonymous callback with the same success and failure rules.
 * Every method calls onNetStart before queuing the request and returns the Call for cancelling.
 */
package com.hh.DG11.my.setting.accountSetting.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.setting.accountBind.BindIdCardResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账号绑定相关请求：onNetStart 先回调，之后 onNetSuccess / onNetFail 二选一
 */
public class AccountSettingService {
    private static volatile AccountSettingService mAccountSettingService;

    /**
     * Despite its name, this returns the AccountSettingService singleton, created once under
     * double-checked locking.
     */
    public static AccountSettingService getExitLoginService() {
        if (mAccountSettingService == null) {
            synchronized (AccountSettingService.class) {
                if (mAccountSettingService == null) {
                    mAccountSettingService = new AccountSettingService();
                }
            }
        }
        return mAccountSettingService;
    }

    /**
     * 账号绑定信息
     */
    public Call getBindInfoConfig(HashMap<String, Object> param, final NetCallBack<AccountSettingResponse> callBack) {
        // onNetStart runs on the caller's thread before the request is queued, so any loading
        // state it shows comes before the result.
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().bindInfoPostRequest(param);
        // A new callback per request holds that caller's NetCallBack, so the shared singleton
        // keeps no per-request state.
        mCall.enqueue(new AccountSettingCallback(callBack));
        return mCall;
    }

    /**
     * 绑定第三方账号
     */
    public Call getBindConfig(HashMap<String, Object> param, final NetCallBack<AliPaySignResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().bindPostRequest(param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same rule as the shared callback: a 2xx status with a non-empty body. Otherwise
                // the caller gets onNetFail(null).
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    AliPaySignResponse aliPaySignResponse;
                    try {
                        aliPaySignResponse = AliPaySignResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(aliPaySignResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return mCall;
    }

    /**
     * 解绑第三方账号
     */
    public Call getUnBindConfig(HashMap<String, Object> param, final NetCallBack<AccountSettingResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().unbindPostRequest(param);
        // Unbinding reuses AccountSettingCallback, because its reply parses to the same
        // AccountSettingResponse as the bind-info request.
        mCall.enqueue(new AccountSettingCallback(callBack));
        return mCall;
    }

    /**
     * 解绑身份证（短信验证码）
     */
    public Call getUnBindIDCardConfig(HashMap<String, Object> param, final NetCallBack<AccountSettingResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().unbindIdCard(param);
        mCall.enqueue(new AccountSettingCallback(callBack));
        return mCall;
    }

    /**
     * 更换绑定手机号
     */
    public Call getChangeMobileConfig(HashMap<String, Object> param, final NetCallBack<AccountSettingResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().changeMobile(param);
        mCall.enqueue(new AccountSettingCallback(callBack));
        return mCall;
    }

    /**
     * 绑定身份证（支付宝授权）
     */
    public Call getBindIDCardConfig(HashMap<String, Object> param, final NetCallBack<BindIdCardResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().bindIdCard(param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The ID-card bind reply parses to BindIdCardResponse, so it cannot use the shared
                // callback, but it follows the same checks.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    BindIdCardResponse bindIdCardResponse;
                    try {
                        bindIdCardResponse = BindIdCardResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bindIdCardResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return mCall;
    }

    /**
     * 非 2xx、空内容都按失败处理
     */
    private static class AccountSettingCallback implements Callback<String> {
        /**
         * This is the caller's callback. The instance belongs to one request, and exactly one of
         * its result methods is called from this class.
         */
        private final NetCallBack<AccountSettingResponse> mCallBack;

        AccountSettingCallback(NetCallBack<AccountSettingResponse> callBack) {
            mCallBack = callBack;
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Transport errors pass null, so callers cannot tell them apart from a bad or empty
            // reply.
            mCallBack.onNetFail(null);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                AccountSettingResponse accountSettingResponse;
                try {
                    accountSettingResponse = AccountSettingResponse.objectFromData(response.body());
                } catch (RuntimeException e) {
                    mCallBack.onNetFail(null);
                    return;
                }
                mCallBack.onNetSuccess(accountSettingResponse);
            } else {
                mCallBack.onNetFail(null);
            }
        }
    }
}
