/*
 * Lazily created singleton that builds the exposure request from a parameter map through a shared
 * ApiService.
 */
package com.hh.DG11.exposureandclick.exposure.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiExposure {
    private static volatile ApiExposure instance;

    private ApiExposure(){

    }

    /**
     * Double-checked locking with a volatile field, so concurrent callers share one instance.
     */
    public static ApiExposure getInstance(){
        if (instance == null){
            synchronized (ApiExposure.class){
                if (instance == null){
                    instance = new ApiExposure();
                }
            }
        }
        return instance;
    }

    private ApiService apiService = ApiGenerator.getApiService();// 封装OKHTTP的RETROFIT工具类

    public Call<String> getConfigFromServer(HashMap<String,Object> hashMap){
        // Fetches the service again if it was null when this singleton was built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.exposure(hashMap);
    }
}
