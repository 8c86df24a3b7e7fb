/*
 * Holds one shared ApiService and builds the request for the goods-list filter options from a
 * parameter map.
 */
package com.hh.DG11.destination.goodslist.screen.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiNewGoodsListScreen {
    private static volatile ApiNewGoodsListScreen instance;
    private ApiService apiService;

    private ApiNewGoodsListScreen() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * other threads.
     */
    public static ApiNewGoodsListScreen getInstance() {
        if (instance == null) {
            synchronized (ApiNewGoodsListScreen.class) {
                if (instance == null) {
                    instance = new ApiNewGoodsListScreen();
                }
            }
        }
        return instance;
    }
    /**
     * Returns a Call that has not run yet, which the caller must enqueue. The service is fetched
     * again if it is null.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.lowestGoodSearchConditionRequest("https://api.shop.example",map);
    }

}
