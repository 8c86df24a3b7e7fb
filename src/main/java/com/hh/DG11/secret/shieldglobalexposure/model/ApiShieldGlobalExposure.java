/*
 * Lazily created singleton that holds the ApiService from ApiGenerator and builds the Retrofit
 * call for the exposure request from a parameter map. Unlike the common request, no address is
 * passed here; the endpoint comes from the ApiService method itself.
 */
package com.hh.DG11.secret.shieldglobalexposure.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiShieldGlobalExposure {
    private static volatile ApiShieldGlobalExposure instance;
    private ApiService apiService;

    private ApiShieldGlobalExposure() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiShieldGlobalExposure getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the inner check stops a second one being created.
        if (instance == null) {
            synchronized (ApiShieldGlobalExposure.class) {
                if (instance == null) {
                    instance = new ApiShieldGlobalExposure();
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
        return apiService.shieldGlobalExposureRequest(parameters);
    }
}
