/*
 * Lazily created singleton that hands out Retrofit calls for the third-party login endpoints, each
 * typed to return the raw response body as a string. getInstance builds the single instance with
 * double-checked locking. Each request method first restores mApiService from ApiGenerator if it
 * is null, then asks it for a call that has not run yet. The caller must enqueue or execute that
 * call.
 */
package com.hh.DG11.my.login.thirdlogin.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiThirdLogin {

    /**
     * volatile so a thread that skips the lock never sees a partly built instance.
     */
    private static volatile ApiThirdLogin instance;

    private ApiService mApiService;


    private ApiThirdLogin() {

        mApiService = ApiGenerator.getApiService();
    }

    public static ApiThirdLogin getInstance() {
        if (instance == null) {
            synchronized (ApiThirdLogin.class) {
                if (instance == null) {
                    instance = new ApiThirdLogin();
                }
            }
        }
        return instance;
    }


    public Call<String> getAliPaySign(HashMap<String, Object> param) {

        if (mApiService == null) {
            mApiService = ApiGenerator.getApiService();
        }

        return mApiService.getAliPaySign(param);
    }

    /**
     * 获取数据
     *
     * @param param
     * @return
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> param) {

        if (mApiService == null) {
            mApiService = ApiGenerator.getApiService();
        }

        return mApiService.thirdLoginPostRequest(param);
    }

    public Call<String> getConfigFromServerBindPhone(HashMap<String, Object> param) {

        if (mApiService == null) {
            mApiService = ApiGenerator.getApiService();
        }

        return mApiService.thirdBindPhoneLoginPostRequest(param);
    }


}
