/*
 * Builds the Retrofit call for the paged global exposure list request. A single lazily created
 * instance keeps an ApiService from ApiGenerator. getConfigFromServer sends the caller's map with
 * a fixed base address through globalExposurePageListByMemberIdPostRequest and returns the Call
 * without running it.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalExposurePageListByMemberId {
    private ApiService apiService = null;
    /**
     * volatile so the unlocked check in getInstance never returns a partly constructed object.
     */
    private static volatile ApiGlobalExposurePageListByMemberId instance;
    private ApiGlobalExposurePageListByMemberId() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGlobalExposurePageListByMemberId getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalExposurePageListByMemberId.class) {
                if (instance == null) {
                    instance = new ApiGlobalExposurePageListByMemberId();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalExposurePageListByMemberIdPostRequest("https://app.newinterface.example", params);
    }
}
