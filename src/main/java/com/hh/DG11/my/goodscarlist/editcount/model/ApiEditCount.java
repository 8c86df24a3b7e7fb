/*
 * Lazily created single holder of the shared ApiService, which builds the change-buy-count POST
 * call from a parameter map without sending it.
 */
package com.hh.DG11.my.goodscarlist.editcount.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiEditCount {
    /**
     * volatile lets the double-checked getInstance publish a fully built object to threads that
     * skip the lock.
     */
    private static volatile ApiEditCount instance = null;
    private ApiService apiService;

    private ApiEditCount() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiEditCount getInstance() {
        if (instance == null) {
            synchronized (ApiEditCount.class) {
                if (instance == null)
                    instance = new ApiEditCount();
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.changeBuyCountPostRequest("https://app.example", params);
    }
}
