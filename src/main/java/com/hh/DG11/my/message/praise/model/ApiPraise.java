/*
 * Lazily created singleton that sends the praise-list POST through the shared ApiService, using
 * double-checked locking on a volatile field so only one instance is published.
 */
package com.hh.DG11.my.message.praise.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiPraise {
    private static volatile ApiPraise instance;
    private ApiService apiService;

    public static ApiPraise getInstance() {
        if (instance == null) {
            synchronized (ApiPraise.class) {
                if (instance == null) {
                    instance = new ApiPraise();
                }
            }
        }
        return instance;
    }

    private ApiPraise() {
        apiService = ApiGenerator.getApiService();
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> options) {
        // Fetches the service again if it was still null when the instance was built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.praiseListPostRequest("https://app.shop.example", options);
    }
}
