/*
 * Lazily created single instance, built with double-checked locking on a volatile field, that
 * turns parameter maps into Retrofit calls for hot keywords and default search words. The
 * ApiService is fetched again before each call if the field is null.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiLeftHotSearchKeyWord {
    private ApiService apiService;

    private static volatile ApiLeftHotSearchKeyWord instance;

    private ApiLeftHotSearchKeyWord() {
        // Fills the field once, and each call method re-checks it before use.
        apiService = ApiGenerator.getApiService();
    }

    public static ApiLeftHotSearchKeyWord getInstance() {
        if (instance == null) {
            synchronized (ApiLeftHotSearchKeyWord.class) {
                if (instance == null) {
                    instance = new ApiLeftHotSearchKeyWord();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String url = "https://app.newinterface.example";
        // Hot keywords are requested from a fixed URL passed to the service method, while
        // getSearchWords uses the path configured on the service itself.
        return apiService.leftHotSearchKeyWordRequest(url, params);
    }

    public Call<String> getSearchWords(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.getSearchWords(params);
    }
}
