/*
 * Lazily created singleton that builds the click request from a parameter map using a shared
 * ApiService.
 */
package com.hh.DG11.exposureandclick.click.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiClick {
    private static volatile ApiClick instance;

    private ApiClick(){

    }

    /**
     * Double-checked locking; instance is volatile so another thread never sees a half-built
     * object.
     */
    public static ApiClick getInstance(){
        if (instance == null){
            synchronized (ApiClick.class){
                if (instance == null){
                    instance = new ApiClick();
                }
            }
        }
        return instance;
    }

    private ApiService apiService = ApiGenerator.getApiService();// 封装OKHTTP的RETROFIT工具类

    public Call<String> getConfigFromServer(HashMap<String,Object> hashMap){
        // Fetched again if the generator returned null at construction, so a later call can still
        // obtain a service.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.click(hashMap);
    }
}
