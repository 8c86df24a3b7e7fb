/*
 * Lazily created singleton that builds a Retrofit call posting the caller's parameters through the
 * shared ApiService.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiUpLoadingSelectCountry {
    /**
     * Being volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ApiUpLoadingSelectCountry instance = null;
    private ApiService apiService;

    public static ApiUpLoadingSelectCountry getInstance() {
        if (instance == null) {
            synchronized (ApiUpLoadingSelectCountry.class) {
                if (instance == null) {
                    instance = new ApiUpLoadingSelectCountry();
                }
            }
        }
        return instance;
    }

    private ApiUpLoadingSelectCountry() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Returns a Call that has not run yet, so the caller must enqueue or execute it. apiService is
     * fetched again if it is null.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.setCompareCountryPostRequest("https://app.example", params);
    }

}
