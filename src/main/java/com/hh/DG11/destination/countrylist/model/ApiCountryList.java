/*
 * Lazily creates one shared instance that hands out Retrofit calls for the country list and
 * country search requests. Each method only builds the Call, and the caller must enqueue or
 * execute it before anything is sent.
 */
package com.hh.DG11.destination.countrylist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 国家列表
 */
public class ApiCountryList {
    //volatile 双重校验锁式（推荐）
    private static volatile ApiCountryList instance = null;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiCountryList() {
    }

    public static ApiCountryList getInstance() {
        if (instance == null) {
            synchronized (ApiCountryList.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new ApiCountryList();
                }
            }
        }
        return instance;
    }

    /**
     * 获取配置,从服务器上
     */
    public Call<String> getConfigFromSearchServer(HashMap<String, Object> params){
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.countryListSearchRequest(params);
    }

    /**
     * 获取配置,从服务器上
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.countryListRequest(params);
    }
}
