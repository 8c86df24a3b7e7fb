/*
 * Lazily created singleton that holds the ApiService from ApiGenerator. getConfigFromServer posts
 * the parameter map to the member-id page-list endpoint and returns a Call<String> that has not
 * run yet.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * @Description:查询全局列表
 */
public class ApiGlobalListByTheme {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ApiGlobalListByTheme instance;
    private ApiService apiService;

    private ApiGlobalListByTheme() {
        this.apiService = ApiGenerator.getApiService();
    }

    public static ApiGlobalListByTheme getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalListByTheme.class) {
                if (instance == null) {
                    instance = new ApiGlobalListByTheme();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> hash) {
        // Fetches the service again if it is missing.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.searchPageListByMemberIdPostRequest("https://api.example", hash);
    }
}
