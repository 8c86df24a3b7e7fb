/*
 * Wraps the shared Retrofit ApiService from ApiGenerator in a lazily created singleton and offers
 * two methods that build, but do not send, the thirty-day rate history requests. Callers pass a
 * parameter map, get back an unexecuted Call<String>, and decide whether to enqueue or execute it.
 */
package com.hh.DG11.home.exchangerate.history.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiExchangeRateHistory {
    private static volatile ApiExchangeRateHistory instance;
    private ApiService apiService;
    private ApiExchangeRateHistory() {
        apiService = ApiGenerator.getApiService();
    }
    public static ApiExchangeRateHistory getInstance() {
        if (instance == null) {
            synchronized (ApiExchangeRateHistory.class) {
                if (instance == null) {
                    instance = new ApiExchangeRateHistory();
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
        // If the field is null, the service is looked up again, so each request method still works
        // when the constructor's lookup returned null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.thirtyDayRateHistoryRequest(map);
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
        return apiService.newThirtyDayRateHistoryRequest(map);
    }
}
