/*
 * Lazily created singleton that turns parameter maps into Retrofit calls for the ad-category and
 * goods-list endpoints via the shared ApiService. Double-checked locking on the volatile field
 * publishes one instance across threads.
 */
package com.hh.DG11.pricecomparison.goodslist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsList {

    private static volatile ApiGoodsList instance;
    private ApiService apiService;

    private ApiGoodsList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsList getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsList.class) {
                if (instance == null) instance = new ApiGoodsList();
            }
        }
        return instance;
    }

    /**
     * Both methods fetch the ApiService again if the field is null and return an unexecuted Call,
     * which the caller enqueues.
     */
    public Call<String> adCategoryGLRequest(HashMap<String,Object>hashMap){
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.adCategoryGLRequest(hashMap);
    }

    public Call<String> getConfigFromServer(HashMap<String,Object>params) {
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.goodsListRequest("https://service.example",params);
    }

}
