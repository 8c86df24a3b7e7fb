/*
 * Lazily creates one shared instance that wraps the app's Retrofit ApiService and builds the
 * goods-list request: it sends the given parameter map to a fixed base URL and returns an
 * unexecuted Call whose raw String body the caller parses.
 */
package com.hh.DG11.destination.goodslist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiNewGoodsList {
    /**
     * Declared volatile so that the double-checked lock in getInstance makes the fully built
     * instance visible to other threads.
     */
    private static volatile ApiNewGoodsList instance;

    public static ApiNewGoodsList getInstance() {
        if (instance == null) {
            synchronized (ApiNewGoodsList.class) {
                if (instance == null) {
                    instance = new ApiNewGoodsList();
                }
            }
        }
        return instance;
    }

    private ApiService apiService = ApiGenerator.getApiService();

    private ApiNewGoodsList() {

    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.lowestGoodsListRequest("https://app.newinterface.example", params);
    }
}
