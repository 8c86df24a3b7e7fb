/*
 * Keeps one lazily created instance holding the shared ApiService and builds the POST call for the
 * comment-page request. getInstance uses double-checked locking on a volatile field, so concurrent
 * first callers get a single instance. getConfigFromServer returns a Retrofit Call that has not
 * run yet; the caller must enqueue or execute it.
 */
package com.hh.DG11.secret.newpagelistcommon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiNewPageListCommon {

    private static volatile ApiNewPageListCommon instance;
    private ApiService apiService;

    private ApiNewPageListCommon() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiNewPageListCommon getInstance() {
        if (instance == null) {
            synchronized (ApiNewPageListCommon.class) {
                if (instance == null) {
                    instance = new ApiNewPageListCommon();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> maps) {
        // The service is fetched again here if the constructor got null, so a later call can still
        // obtain a working service.
        if (apiService==null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.newPageListCommonPostRequest("https://app.api.example", maps);

    }
}
