/*
 * Holds one lazily created ApiService and offers one call that posts the given parameters through
 * memberListByTypePostRequest to a fixed base URL. getInstance uses double-checked locking on a
 * volatile field, so concurrent first callers share one instance.
 */
package com.hh.DG11.my.mysecret.attention.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAttention {
    private ApiService apiService;
    private volatile static ApiAttention instance;

    private ApiAttention() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiAttention getInstance() {
        if (instance == null) {
            synchronized (ApiAttention.class) {
                if (instance == null) {
                    instance = new ApiAttention();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it is missing. The Call returned is built but not yet
        // started.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.memberListByTypePostRequest("https://app.newinterface.example", params);
    }
}
