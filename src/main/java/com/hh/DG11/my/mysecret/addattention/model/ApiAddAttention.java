/*
 * Holds one ApiService, created on first use, and builds the add-attention POST call to a fixed
 * endpoint with the given parameters; AddAttentionService enqueues the returned call.
 */
package com.hh.DG11.my.mysecret.addattention.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddAttention {
    private static volatile ApiAddAttention instance = null;
    private ApiService apiService;

    public static ApiAddAttention getInstance() {
        if (instance == null) {
            synchronized (ApiAddAttention.class) {
                if (instance == null) {
                    instance = new ApiAddAttention();
                }
            }
        }
        return instance;
    }

    private ApiAddAttention() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * 加载配置
     */
    public Call<String> getConfigFromServer( HashMap<String,Object> params) {
        // Fetches the service again if construction left it null, so every request asks
        // ApiGenerator for a service before posting.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.addAttentionPostRequest("https://app.newinterface.example", params);
    }
}
