/*
 * Builds brand-by-index requests through the shared ApiService, inside a single lazily created
 * instance.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiBrandByIndex {
    private volatile static ApiBrandByIndex instance;
    private ApiService apiService;

    /**
     * Uses double-checked locking, and the field is volatile so other threads see a fully built
     * object.
     */
    public static ApiBrandByIndex getInstance() {
        if (instance == null) {
            synchronized (ApiBrandByIndex.class) {
                if (instance == null) {
                    instance = new ApiBrandByIndex();
                }
            }
        }
        return instance;
    }

    private ApiBrandByIndex() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Fetches the ApiService again if it is null, then passes the map unchanged along with a fixed
     * address string.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.brandListByIndexRequest("https://app.newinterface" +
                ".example", map);
    }
}
