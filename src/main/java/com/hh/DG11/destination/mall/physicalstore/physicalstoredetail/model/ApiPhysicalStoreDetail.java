/*
 * Lazily created singleton that holds the shared ApiService and wraps the store-detail request.
 * getInstance uses double-checked locking on a volatile field, so only one instance is published
 * across threads. getConfigFromServer fetches the service again if it is null and returns an
 * unexecuted Retrofit Call for the given body.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * info 请求接口定义类
 */

public class ApiPhysicalStoreDetail {
    private ApiService apiService;
    private volatile static ApiPhysicalStoreDetail instance;

    private ApiPhysicalStoreDetail() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiPhysicalStoreDetail getInstance() {
        if (instance == null) {
            synchronized (ApiPhysicalStoreDetail.class) {
                if (instance == null) {
                    instance = new ApiPhysicalStoreDetail();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> body) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.actualShopsDetailRequest("https://api.shop.example",body);
    }
}
