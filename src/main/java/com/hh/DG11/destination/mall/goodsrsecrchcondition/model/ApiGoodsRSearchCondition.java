/*
 * Lazily created singleton that holds the Retrofit ApiService and builds the search-condition
 * request as an unstarted Call for the service layer to enqueue.
 */
package com.hh.DG11.destination.mall.goodsrsecrchcondition.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 搜索条件的处理数据类
 */
public class ApiGoodsRSearchCondition {

    private static volatile ApiGoodsRSearchCondition instance = null;
    private ApiService apiService;

    private ApiGoodsRSearchCondition() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsRSearchCondition getInstance() {
        // Double-checked locking: the volatile field and the second null check under the lock stop
        // two racing threads from both constructing an instance.
        if (instance == null) {
            synchronized (ApiGoodsRSearchCondition.class) {
                if (instance == null) {
                    instance = new ApiGoodsRSearchCondition();
                }
            }
        }
        return instance;
    }


    /**
     * 调用搜索条件的接口
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it is null before the request is built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.goodsRSearchConditionRequest("https://app.example", map);
    }
}
