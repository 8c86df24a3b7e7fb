/*
 * Works like ApiAttention but calls cancelAttentionPostRequest. It keeps one lazily created
 * ApiService, shared through a double-checked volatile singleton. Its one call posts the given
 * parameters to a fixed base URL.
 */
package com.hh.DG11.my.mysecret.cancelattention.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCancelAttention {
    private ApiService apiService;
    private volatile static ApiCancelAttention instance;

    private ApiCancelAttention() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiCancelAttention getInstance() {
        if (instance == null) {
            synchronized (ApiCancelAttention.class) {
                if (instance == null) {
                    instance = new ApiCancelAttention();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it is missing. The Call returned is built but not started.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.cancelAttentionPostRequest("https://app.newinterface.example", params);
    }
}
