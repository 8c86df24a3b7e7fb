/*
 * Lazily created singleton that builds the Retrofit call for the mark-as-read request from a
 * parameter map.
 */
package com.hh.DG11.my.message.isread.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiIsRead {
    private ApiService apiService;

    private ApiIsRead() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ApiIsRead instance;

    public static ApiIsRead getInstance() {
        if (instance == null) {
            synchronized (ApiIsRead.class) {
                if (instance == null) {
                    instance = new ApiIsRead();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the call without executing it, so the caller must enqueue it. The service is fetched
     * again if it is null.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.messageReadPostRequest("https://api.example", params);
    }

}
