/*
 * Builds the Retrofit call that posts the global exposure search page list parameters to a fixed
 * URL, using one lazily created shared instance whose ApiService comes from ApiGenerator.
 */
package com.hh.DG11.secret.search.globalExposure.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalExposureSearchPageList {
    private ApiService apiService = null;


    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile ApiGlobalExposureSearchPageList instance;

    private ApiGlobalExposureSearchPageList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGlobalExposureSearchPageList getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalExposureSearchPageList.class) {
                if (instance == null) {
                    instance = new ApiGlobalExposureSearchPageList();
                }
            }
        }

        return instance;
    }


    /**
     * Fetches the service again if the field is null, then returns the call without running it, so
     * the caller decides when to enqueue it.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String url = "https://app.service.example";
        return apiService.globalExposureSearchPageListPostRequest(url, map);
    }
}
