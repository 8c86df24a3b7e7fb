/*
 * Uses the same singleton wrapper pattern as the hot-search-words request, but builds the market
 * search call. It passes a fixed address string as the first argument, together with the
 * parameters. Only the Call is created here; the service enqueues it.
 */
package com.hh.DG11.destination.searchmarket.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiSearchMarket {
    private static volatile ApiSearchMarket instance = null;
    private ApiService apiService;

    private ApiSearchMarket() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiSearchMarket getInstance() {
        if (instance == null) {
            synchronized (ApiSearchMarket.class) {
                if (instance == null) {
                    instance = new ApiSearchMarket();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // A null service field is fetched again on each request until one is obtained.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.searchMarketRequest("https://app.newinterface.example", params);
    }
}
