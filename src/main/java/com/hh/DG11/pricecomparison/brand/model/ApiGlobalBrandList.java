/*
 * Lazily creates one shared instance that gets an ApiService from ApiGenerator and builds Retrofit
 * calls for the global brand list, sending the caller's map as the request parameters. The call
 * comes back unexecuted, so the caller must enqueue or execute it.
 */
package com.hh.DG11.pricecomparison.brand.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Api管理类，用于获取Service
 */
public class ApiGlobalBrandList {
    private ApiService apiService;
    private static volatile ApiGlobalBrandList instance = null;


    private ApiGlobalBrandList() {
        apiService = ApiGenerator.getApiService();
    }

    // 获取实例，使用双重校验同步机制
    public static ApiGlobalBrandList getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalBrandList.class) {
                if (instance == null) {
                    instance = new ApiGlobalBrandList();
                }
            }
        }
        return instance;
    }

    // 获取配置信息
    public Call<String> getConfigFromServer(HashMap<String, Object> deviceMap) {
        if (apiService == null) {
            // If the service is null, it is fetched again here, so a null from the constructor is
            // retried on each request.
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalBrandListRequest("https://app.api.example", deviceMap);
    }

}
