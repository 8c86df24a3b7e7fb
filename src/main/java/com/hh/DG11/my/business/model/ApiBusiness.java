/*
 * Lazily created singleton that wraps the shared ApiService and issues the business contact
 * request as a Retrofit call returning the raw body string.
 */
package com.hh.DG11.my.business.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiBusiness {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ApiBusiness instance;
    private ApiService apiService;

    private ApiBusiness() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiBusiness getInstance() {
        if (instance == null) {
            synchronized (ApiBusiness.class) {
                if (instance == null) {
                    instance = new ApiBusiness();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        // Fetches the service again if it is still null when a request is made.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.contactUsPostRequest("https://app.newinterface.example", param);
    }

}
