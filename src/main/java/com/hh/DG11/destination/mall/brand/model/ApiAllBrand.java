/*
 * Lazily created singleton that holds the ApiService from ApiGenerator and issues the all-brands
 * request, using a fixed base address and the caller's parameters.
 */
package com.hh.DG11.destination.mall.brand.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAllBrand {

    private ApiService apiService;

    private volatile static ApiAllBrand instance;

    private ApiAllBrand() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiAllBrand getInstance() {
        if (instance == null) {
            synchronized (ApiAllBrand.class) {
                if (instance == null) {
                    instance = new ApiAllBrand();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String,Object> params) {
        // Fetches the service again if the constructor got null, so a later call can still
        // succeed.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.allBrandListRequest("https://service.example",params);
    }

}
