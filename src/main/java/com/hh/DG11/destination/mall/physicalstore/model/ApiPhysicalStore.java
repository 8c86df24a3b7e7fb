/*
 * Lazily creates one shared holder of the ApiService and builds the physical store request from
 * it. getConfigFromServer returns a Call that has not run yet, so the caller decides when to
 * execute it.
 */
package com.hh.DG11.destination.mall.physicalstore.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiPhysicalStore {
    private ApiService apiService;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static ApiPhysicalStore instance;

    private ApiPhysicalStore() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiPhysicalStore getInstance() {
        if (instance == null) {
            synchronized (ApiPhysicalStore.class) {
                if (instance == null) {
                    instance = new ApiPhysicalStore();
                }
            }
        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String,Object> mRequestMap) {
        // Fetches the service again if it is missing, before building the call.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.physicalStoreRequest("https://app.newinterface.example", mRequestMap);
    }

}
