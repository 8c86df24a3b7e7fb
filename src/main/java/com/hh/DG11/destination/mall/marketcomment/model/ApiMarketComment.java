/*
 * Lazily builds one shared object that holds the service from ApiGenerator and turns a parameter
 * map into the comment-list request. The returned Retrofit call is not yet sent, so the caller
 * must enqueue or execute it.
 */
package com.hh.DG11.destination.mall.marketcomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 *  明星商城商品评价 Api
 */
public class ApiMarketComment {
    private static volatile ApiMarketComment instance;

    private ApiService apiService;

    private ApiMarketComment() {
        this.apiService = ApiGenerator.getApiService();
    }

    public static ApiMarketComment getInstance() {
        if (instance == null) {
            synchronized (ApiMarketComment.class) {
                if (instance == null) {
                    instance = new ApiMarketComment();
                }
            }
        }
        return instance;
    }

    /**
     * 明星商城商品评价请求
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) { // 获取网络请求配置
        // Fetches the service again while it is still null, so a null from the constructor is
        // retried on each request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.marketCommentListRequest("https://app.api.example", map);
    }
}
