/*
 * Holds one ApiService from ApiGenerator and builds the add-collect POST call with the given form
 * map at a fixed URL; AddCollectService enqueues the call it returns.
 */
package com.hh.DG11.my.mysecret.addcollect.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddCollect {

    private ApiService apiService;
    private static volatile ApiAddCollect instance;

    public static ApiAddCollect getInstance() {
        if (instance == null) {
            synchronized (ApiAddCollect.class) {
                if (instance == null) {
                    instance = new ApiAddCollect();
                }
            }
        }
        return instance;
    }

    private ApiAddCollect() {
        apiService = ApiGenerator.getApiService();
    }

    public Call<String> getConfigFromServer(HashMap<String,Object> hashMap) {
        // Fetched again here in case the constructor got null, so each request gets another try.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.addCollectPostRequest("https://app.example",hashMap);
    }
}
