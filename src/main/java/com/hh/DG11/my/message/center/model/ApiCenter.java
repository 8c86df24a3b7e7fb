/*
 * Lazily created singleton that builds the message-center POST call from a parameter map;
 * CenterService calls it and enqueues the returned Call.
 */
package com.hh.DG11.my.message.center.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCenter {
    private static volatile ApiCenter instance;
    private ApiService apiService;

    private ApiCenter() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * The volatile field and a second null check inside the lock keep concurrent first callers
     * from building two instances.
     */
    public static ApiCenter getInstance() {
        if (instance == null) {
            synchronized (ApiCenter.class) {
                if (instance == null) {
                    instance = new ApiCenter();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it is still null, so a null from the constructor does not
        // stick.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.messagesCenterPostRequest("https://app.newinterface.example", map);
    }
}
