/*
 * Lazily creates one shared instance with double-checked locking and uses it to build the Retrofit
 * call for the ratio list. Because the field is volatile, other threads see the instance only once
 * it is fully constructed.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiRatioList {
    private static volatile ApiRatioList instance;

    private ApiRatioList(){}

    public static ApiRatioList getInstance(){
        if (instance == null){
            synchronized (ApiRatioList.class){
                if (instance == null){
                    instance = new ApiRatioList();
                }
            }
        }
        return instance;
    }

    private ApiService apiService = ApiGenerator.getApiService();


    /**
     * Only builds the call; RatioListService enqueues it. The api service is fetched again if the
     * field is null.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.ratioListRequest("https://app.newinterface.example", params);
    }

}
