/*
 * Lazily created singleton that wraps the shared ApiService and builds the search-page request
 * from a parameter map.
 */
package com.hh.DG11.pricecomparison.search.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiSearchGoods {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile ApiSearchGoods instance;
    private ApiService apiService;

    private ApiSearchGoods() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiSearchGoods getInstance() {
        if (instance == null) {
            synchronized (ApiSearchGoods.class) {
                if (instance == null) {
                    instance = new ApiSearchGoods();
                }
            }
        }
        return instance;
    }

    /**
     * 获取商品数据
     * @param mHashMap
     * @return
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> mHashMap) {
        // Fetched again here in case it was null at construction.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // Returns an unsent Call; the caller must enqueue or execute it.
        return apiService.searchPageListRequest("https://api.example", mHashMap);
    }
}
