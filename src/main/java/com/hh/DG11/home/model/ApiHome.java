/*
 * Lazily creates one shared holder of the Retrofit ApiService and uses it to post home-page config
 * requests. getConfigFromServer only builds the Call; the caller decides whether to execute or
 * enqueue it.
 */
package com.hh.DG11.home.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 描述：首页的接口
 */
public class ApiHome {
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile ApiHome instance;
    private ApiService apiService;

    private ApiHome() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiHome getInstance() {
        if (instance == null) {
            synchronized (ApiHome.class) {
                if (instance == null) {
                    instance = new ApiHome();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.homePostRequest("https://app.newinterface.example", params);
    }
}
