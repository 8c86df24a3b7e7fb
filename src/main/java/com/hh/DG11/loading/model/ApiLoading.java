/*
 * Lazily created singleton that wraps the ApiService from ApiGenerator and hands out Retrofit
 * calls for a file download and a config post. Callers enqueue or execute the returned calls
 * themselves.
 */
package com.hh.DG11.loading.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ApiLoading {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static ApiLoading instance;
    private ApiService apiService;

    private ApiLoading() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiLoading getInstance() {
        if (instance == null) {
            synchronized (ApiLoading.class) {
                if (instance == null) {
                    instance = new ApiLoading();
                }
            }
        }
        return instance;
    }

    public Call<ResponseBody> downloadServer(String url) {
        // Fetches the service again if it is null before building the call.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.downloadFile(url);
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.checkAppVersionInfoPostRequest("https://api.service.example", params);
    }
}
