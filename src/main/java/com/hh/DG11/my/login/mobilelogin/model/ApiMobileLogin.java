/*
 * Lazily creates one shared holder for the API service and uses it to send the mobile login POST
 * with the caller's parameter map.
 */
package com.hh.DG11.my.login.mobilelogin.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMobileLogin {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ApiMobileLogin instance;
    private ApiService mApiService;

    public static ApiMobileLogin getInstance() {
        if (instance == null) {
            synchronized (ApiMobileLogin.class) {
                if (instance == null) {
                    instance = new ApiMobileLogin();
                }
            }
        }
        return instance;
    }

    private ApiMobileLogin() {
        mApiService = ApiGenerator.getApiService();
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        // Fetches the service again if the constructor got null, so each call retries until a
        // service exists.
        if (mApiService == null) {
            mApiService = ApiGenerator.getApiService();
        }
        // The endpoint URL goes in with every call instead of coming from the service's base URL.
        return mApiService.mobileLoginPostRequest("https://app.newinterface.example", param);
    }
}
