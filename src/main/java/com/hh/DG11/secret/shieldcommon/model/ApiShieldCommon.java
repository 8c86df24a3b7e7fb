/*
 * Lazily created singleton that holds the ApiService from ApiGenerator and turns a parameter map
 * into a Retrofit call for a fixed address. The call is only built here; the caller decides when
 * to run it.
 */
package com.hh.DG11.secret.shieldcommon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiShieldCommon {
    private static volatile ApiShieldCommon instance;
    private ApiService apiService;

    private ApiShieldCommon() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiShieldCommon getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (instance == null) {
            synchronized (ApiShieldCommon.class) {
                if (instance == null) {
                    instance = new ApiShieldCommon();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(
            HashMap<String, Object> parameters) {
        // Builds the service again if it is null when a request is made.
        if (apiService== null) {
            apiService= ApiGenerator.getApiService();
        }
        return apiService.shieldCommentPostRequest("https://app.newinterface.example",parameters);
    }
}
