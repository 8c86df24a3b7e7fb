/*
 * Lazily created singleton that holds the shared ApiService and sends the exposure request to a
 * fixed base address with the caller's parameter map.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddGlobeExposure {

    private ApiService apiService;
    private static volatile ApiAddGlobeExposure instance;

    private ApiAddGlobeExposure() {

        apiService = ApiGenerator.getApiService();
    }

    public static ApiAddGlobeExposure getInstance() {

        if (instance == null) {
            synchronized (ApiAddGlobeExposure.class) {
                if (instance == null) {
                    instance = new ApiAddGlobeExposure();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {

        // The lookup is repeated here in case ApiGenerator returned null when the constructor ran.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.addGlobeExposureRequest("https://app.api.example", map);
    }
}
