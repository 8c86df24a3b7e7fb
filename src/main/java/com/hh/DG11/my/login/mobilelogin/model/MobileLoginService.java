/*
 * Sends the mobile login request and turns its result into NetCallBack events. onNetStart fires at
 * once on the calling thread, and the request then runs asynchronously through Retrofit. After
 * that, exactly one of onNetSuccess or onNetFail(null) follows.
 */
package com.hh.DG11.my.login.mobilelogin.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileLoginService {
    private static volatile MobileLoginService mMobileLoginService;

    /**
     * Double-checked lazy singleton; the field is volatile so the instance is fully built before
     * other threads see it.
     */
    public static MobileLoginService getLoginService() {
        if (mMobileLoginService == null) {
            synchronized (MobileLoginService.class) {
                if (mMobileLoginService == null) {
                    mMobileLoginService = new MobileLoginService();
                }
            }
        }
        return mMobileLoginService;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it, which on Retrofit leads to onFailure
     * and thus onNetFail.
     */
    public Call getConfig(HashMap<String, Object> param, final NetCallBack<MobileLoginResponse> callBack) {
        callBack.onNetStart();
        Call<String> configFromServerCall = ApiMobileLogin.getInstance().getConfigFromServer(param);
        configFromServerCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // HTTP errors, a null body and an empty body all fail the same way as a network
                // error, without any response object.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    MobileLoginResponse mainResponse;
                    // A body that is not valid JSON for MobileLoginResponse makes Gson throw; this
                    // is turned into onNetFail instead of crashing the callback thread.
                    try {
                        mainResponse = MobileLoginResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(mainResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return configFromServerCall;
    }
}
