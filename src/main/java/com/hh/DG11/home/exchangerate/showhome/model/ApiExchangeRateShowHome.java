/*
 * Lazily created singleton that wraps the shared ApiService and builds the show-home exchange-rate
 * request, returning a Retrofit Call<String> that the caller must enqueue or execute.
 */
package com.hh.DG11.home.exchangerate.showhome.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiExchangeRateShowHome {
    private ApiService apiService;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ApiExchangeRateShowHome instance;

    private ApiExchangeRateShowHome(){
        apiService = ApiGenerator.getApiService();
    }

    public static ApiExchangeRateShowHome getInstance(){
        if (instance == null){
            synchronized (ApiExchangeRateShowHome.class){
                if (instance == null){
                    instance = new ApiExchangeRateShowHome();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Re-fetches the service if the constructor received null from ApiGenerator.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.exchangeRateShowHomeRequest("https://api.exchange.example", params);
    }
}
