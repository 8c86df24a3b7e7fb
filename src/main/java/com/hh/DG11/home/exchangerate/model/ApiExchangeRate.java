/*
 * Lazily created singleton around the shared Retrofit ApiService. It builds unexecuted calls for
 * the rate conversion, the new conversion endpoint, the latest-rate check and the rate banner.
 * Each method takes a parameter map and returns a Call<String> that the caller enqueues or
 * executes.
 */
package com.hh.DG11.home.exchangerate.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiExchangeRate {
    private static volatile ApiExchangeRate instance;
    private ApiService apiService;
    private ApiExchangeRate() {
        apiService = ApiGenerator.getApiService();
    }
    /**
     * Double-checked locking on the volatile field creates one shared instance, and no other
     * thread can see a partly constructed object.
     */
    public static ApiExchangeRate getInstance() {
        if (instance == null) {
            synchronized (ApiExchangeRate.class) {
                if (instance == null) {
                    instance = new ApiExchangeRate();
                }
            }
        }
        return instance;
    }

    /**
     * 返回的Call对象，客戶端可以使用它来发送同步或异步的HTTP 请求
     *
     * @return
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // The service is looked up again whenever the field is null, so a null from the
        // constructor's lookup is retried on each call.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // Unlike the other three calls, this one passes an explicit address string to the service
        // method ahead of the map.
        return apiService.calculateRateRequest("https://api.exchange.example", map);
    }

    /**
     * 返回的Call对象，客戶端可以使用它来发送同步或异步的HTTP 请求
     *
     * @return
     */
    public Call<String> getNewConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.newCalculateRateRequest(map);
    }

    /**
     * 获取汇率是否是最新的
     * @param map
     * @return
     */
    public Call<String> isNewRate(HashMap<String, Object> map){
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.isNewRate(map);
    }


    public Call<String> loadRateBanner(HashMap<String, Object> map){
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.loadRateBanner(map);
    }
}
