/*
 * Singleton that turns the three raw string calls from ApiThirdLogin into typed results delivered
 * through NetCallBack. Each method calls onNetStart synchronously, enqueues the call, and returns
 * it so the caller can cancel it; one of onNetSuccess or onNetFail follows later. Failures never
 * carry a payload: network errors, non-2xx status, empty bodies and unparseable JSON all end in
 * onNetFail(null).
 */
package com.hh.DG11.my.login.thirdlogin.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdLoginService {
    /**
     * volatile for the double-checked locking in getLoginService; the class keeps no other state,
     * so one instance serves every caller.
     */
    private static volatile ThirdLoginService mThirdLoginService;

    public static ThirdLoginService getLoginService() {
        if (mThirdLoginService == null) {
            synchronized (ThirdLoginService.class) {
                if (mThirdLoginService == null) {
                    mThirdLoginService = new ThirdLoginService();
                }
            }
        }
        return mThirdLoginService;
    }


    public Call getAliPaySign(HashMap<String, Object> param, final NetCallBack<AliPaySignResponse> callBack) {

        // Runs on the caller's thread before enqueue, so the start event always comes before any
        // result callback.
        callBack.onNetStart();

        Call<String> mCall = ApiThirdLogin.getInstance().getAliPaySign(param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Example: HTTP 200 with body "" goes to onNetFail, as does HTTP 500 whatever its
                // body; only a non-empty 2xx body reaches the parser.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String object = response.body();
                    AliPaySignResponse contentData;
                    // Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON;
                    // catching it turns a bad body into a failure instead of a crash in the
                    // callback.
                    try {
                        contentData = AliPaySignResponse.objectFromData(object);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try so that an exception thrown by the caller's success
                    // handler is not reported as a parse failure.
                    callBack.onNetSuccess(contentData);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });

        // Cancelling this call makes Retrofit invoke onFailure, which ends in onNetFail.
        return mCall;
    }

    /**
     * 获取配置信息
     *
     * @param param    参数
     * @param callBack 请求结果回调
     */
    public Call getConfig(HashMap<String, Object> param, final NetCallBack<ThirdLoginResponse> callBack) {

        callBack.onNetStart();

        Call<String> mCall = ApiThirdLogin.getInstance().getConfigFromServer(param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same success test and parse handling as getAliPaySign, but the body is parsed as
                // ThirdLoginResponse.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String object = response.body();
                    ThirdLoginResponse contentData;
                    try {
                        contentData = ThirdLoginResponse.objectFromData(object);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(contentData);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });

        return mCall;
    }


    public Call getBindPhoneLogin(HashMap<String, Object> param, final NetCallBack<ThirdLoginResponse> callBack) {

        callBack.onNetStart();

        // Differs from getConfig only in the endpoint requested.
        Call<String> mCall = ApiThirdLogin.getInstance().getConfigFromServerBindPhone(param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String object = response.body();
                    ThirdLoginResponse contentData;
                    try {
                        contentData = ThirdLoginResponse.objectFromData(object);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(contentData);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });

        return mCall;
    }

}
