/*
 * Keeps one lazily created instance that holds an ApiService from ApiGenerator and builds
 * unexecuted Retrofit calls for the global category list, sending the caller's map as the request
 * parameters.
 */
package com.hh.DG11.pricecomparison.category.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Api管理类，用于获取Service
 */
public class ApiGlobalCategoryList {
    private ApiService apiService;
    private static volatile ApiGlobalCategoryList instance = null;


    private ApiGlobalCategoryList() {
        apiService = ApiGenerator.getApiService();
    }

    // 获取实例，使用双重校验同步机制
    public static ApiGlobalCategoryList getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalCategoryList.class) {
                if (instance == null) {
                    instance = new ApiGlobalCategoryList();
                }
            }
        }
        return instance;
    }

    // 获取配置信息
    public Call<String> getConfigFromServer(HashMap<String, Object> deviceMap) {
        // If the service is null, it is fetched again, so a null from the constructor is retried
        // on each request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalCategoryListRequest("https://app.api.example", deviceMap);
    }

}
