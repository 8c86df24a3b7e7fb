/*
 * Holds the ApiService for the upload-token module and builds two Calls that have not been sent:
 * one for the upload token and one for the record video time. getInstance creates the holder once.
 * Each method fetches the service again if it is still null. Callers must enqueue or execute the
 * returned Call themselves.
 */
package com.hh.DG11.destination.mall.getuploadtoken.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGetUpLoadToken {
    private ApiService apiService;
    private static volatile ApiGetUpLoadToken instance;

    private ApiGetUpLoadToken() {
        //初始化调用
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGetUpLoadToken getInstance() {
        if (instance == null) {
            synchronized (ApiGetUpLoadToken.class) {
                if (instance == null) {
                    instance = new ApiGetUpLoadToken();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.getUploadTokenRequest("https://app.backend.example",params);
    }
    /**
     * Unlike getConfigFromServer, this passes no base address, only the parameter map.
     */
    public Call<String> getRecordVideoTime(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.getRecordVideoTime(params);
    }


}
