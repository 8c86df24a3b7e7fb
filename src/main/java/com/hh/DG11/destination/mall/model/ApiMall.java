/*
 * Lazily created singleton that builds the mall index request through the shared API service;
 * callers get an unexecuted Call and run it themselves.
 */
package com.hh.DG11.destination.mall.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMall {

    private static volatile ApiMall instance;

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static ApiMall getInstance() {
        if (instance == null) {
            synchronized (ApiMall.class) {
                if (instance == null) {
                    instance = new ApiMall();
                }
            }
        }
        return instance;
    }

    private ApiMall() {
    }

    private ApiService apiService = ApiGenerator.getApiService();

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // The service is fetched again here if it was still null when the singleton was built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.mallIndexRequest("https://app.newinterface.example", map);
    }
}
