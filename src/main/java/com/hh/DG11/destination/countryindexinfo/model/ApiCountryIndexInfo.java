/*
 * Holds one lazily created instance that wraps the shared ApiService and turns guide and
 * country-config requests into unstarted Call<String> objects for the caller to enqueue or
 * execute.
 */
package com.hh.DG11.destination.countryindexinfo.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCountryIndexInfo {
    private static volatile ApiCountryIndexInfo instance;
    private ApiService apiService;


    private ApiCountryIndexInfo() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check stops two threads each creating one.
     */
    public static ApiCountryIndexInfo getInstance() {
        if (instance == null) {
            synchronized (ApiCountryIndexInfo.class) {
                if (instance == null) {
                    instance = new ApiCountryIndexInfo();
                }
            }
        }
        return instance;
    }


    public Call<String> closeGuide(HashMap<String, Object> params) {
        // Re-fetches the service when it is null, so each request method still works if the
        // constructor got null.
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.closeGuide(params);
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.newCountryIndexInfoRequest("https://app.newinterface.example", params);
    }

    public Call<String> getGuide(HashMap<String, Object> params) {
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.getGuide(params);
    }

}
