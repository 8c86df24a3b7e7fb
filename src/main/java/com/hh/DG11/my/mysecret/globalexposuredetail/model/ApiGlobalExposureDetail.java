/*
 * Builds the Retrofit call for a single global exposure detail request. One lazily created
 * instance holds an ApiService from ApiGenerator, and getConfigFromServer passes a fixed base
 * address and the caller's parameter map to globalExposureDetailRequest, returning the Call
 * without running it.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalExposureDetail {
    private  ApiService  apiService = null ;
    /**
     * volatile so a thread that passes the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile ApiGlobalExposureDetail instance;
    private ApiGlobalExposureDetail(){
        apiService = ApiGenerator.getApiService();
    }
    public static ApiGlobalExposureDetail getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalExposureDetail.class) {
                if (instance == null) {
                    instance = new ApiGlobalExposureDetail();
                }
            }
        }
        return instance ;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params)
    {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalExposureDetailRequest("https://app.newinterface.example",params);
    }
}
