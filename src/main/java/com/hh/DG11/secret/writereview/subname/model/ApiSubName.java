/*
 * Lazily created singleton that holds the ApiService and builds, without sending, the Retrofit
 * call for the subname list.
 */
package com.hh.DG11.secret.writereview.subname.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * subname
 */

public class ApiSubName {

    private ApiService apiService;
    private static volatile ApiSubName instance = null;


    private ApiSubName() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiSubName getInstance() {
        if (null == instance) {
            synchronized (ApiSubName.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new ApiSubName();
                }
            }
        }
        return instance;
    }

    /**
     * subname
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if construction left it null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.subNameListPostRequest("https://api.example",map);
    }
}
