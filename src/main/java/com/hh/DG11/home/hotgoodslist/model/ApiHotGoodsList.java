/*
 * Lazily created singleton that sends a parameter map to the shared ApiService for the hot goods
 * list. It returns the Retrofit call with a string body, not yet executed.
 */
package com.hh.DG11.home.hotgoodslist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Description:商品排行页面的Service
 */
public class ApiHotGoodsList {
    private static volatile ApiHotGoodsList instance = null;

    /**
     * Double-checked locking: the volatile field lets one thread publish the instance to others
     * without locking on every later call.
     */
    public static ApiHotGoodsList getInstance() {
        if (instance == null) {
            synchronized (ApiHotGoodsList.class) {
                if (instance == null) {
                    instance = new ApiHotGoodsList();
                }
            }
        }
        return instance;
    }

    private ApiHotGoodsList() {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
    }

    private ApiService apiService;

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if the constructor left it null, so every request has a
        // service to call.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.hotGoodsListRequest("https://app.newinterface.example", params);
    }

}
