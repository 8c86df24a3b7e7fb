/*
 * Lazily created singleton that turns an edit-user-info parameter map into a Retrofit
 * Call<String>, posting it through the shared ApiService to a fixed endpoint.
 */
package com.hh.DG11.my.userinfo.edituserinfo.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiEditUserInfo {

    /**
     * 私有化构造方法
     */
    private ApiEditUserInfo() {

    }

    /**
     * 单例
     */
    private static volatile ApiEditUserInfo instance;

    /**
     * Double-checked locking on the volatile field creates a single instance even when threads
     * race on first use.
     */
    public static ApiEditUserInfo getInstance() {
        if (instance == null) {
            synchronized (ApiEditUserInfo.class) {
                if (instance == null) {
                    instance = new ApiEditUserInfo();
                }
            }
        }
        return instance;
    }

    // 接口service
    private ApiService apiService = ApiGenerator.getApiService();

    // 访问接口, 获取data
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if the field initializer produced null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.editUserInfoPostRequest("https://app.api.example",params);
    }

}
