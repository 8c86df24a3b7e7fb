/*
 * Keeps one lazily created instance holding the service from ApiGenerator and builds the mall
 * praise request from a parameter map. The Retrofit call comes back unsent for the caller to
 * enqueue.
 */
package com.hh.DG11.destination.mall.marketpraise.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 明星商城点赞
 */

public class ApiMarketPraise {
    private static volatile ApiMarketPraise instance;

    private ApiService apiService;

    private ApiMarketPraise() {
        this.apiService = ApiGenerator.getApiService();
    }

    /**
     * The volatile field plus a second null check under the lock keep concurrent callers from each
     * creating an instance.
     */
    public static ApiMarketPraise getInstance() {
        if (instance == null) {
            synchronized (ApiMarketPraise.class) {
                if (instance == null) {
                    instance = new ApiMarketPraise();
                }
            }
        }
        return instance;
    }

    /**
     * 明星商城点赞请求
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) { // 获取网络请求配置
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.getMallPraiseRequest("https://app.api.example", map);
    }
}
