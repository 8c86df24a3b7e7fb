/*
 * Lazily created singleton that posts the shopping-list parameter map to a fixed endpoint through
 * the shared ApiService and returns the Retrofit call without running it, so the caller decides
 * when to enqueue it.
 */
package com.hh.DG11.my.goodscarlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 *
 * 请求购物车列表网络框架实现ApiGoodCarList
 *
 */
public class ApiGoodCarList {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile ApiGoodCarList instance = null;
    private ApiService apiService = ApiGenerator.getApiService();

    public static ApiGoodCarList getInstance() {

        if (instance == null) {
            synchronized (ApiGoodCarList.class) {
                if (instance == null) {
                    instance = new ApiGoodCarList();
                }
            }
        }

        return instance;
    }

    private ApiGoodCarList() {
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> map) {

        // Tries again to get the service if it was null when the field was first set.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }

        return apiService.myShoppingListPostRequest("https://app.newinterface.example", map);
    }


}
