/*
 * Lazily created singleton that builds the retrofit Call for the recommended-list request;
 * volatile plus the second null check inside the lock make concurrent first calls share one
 * instance.
 */
package com.hh.DG11.home.fashion.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiFashion {
    private static volatile ApiFashion instance;
    private ApiService apiService;

    private ApiFashion(){
        apiService=ApiGenerator.getApiService();
    }

    public static ApiFashion getInstance(){
        if (instance == null){
            synchronized (ApiFashion.class){
                if (instance == null){
                    instance = new ApiFashion();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> stringHashMap) {
        // Fetches the service again if it is null, then returns an unsent Call, which the caller
        // must enqueue or execute.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.recommendedDailyListRequest("https://service.example",stringHashMap);
    }
}
