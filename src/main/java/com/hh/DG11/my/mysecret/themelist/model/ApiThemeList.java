/*
 * Keeps one lazily created instance, checked twice around a class lock, that holds the ApiService
 * and builds the theme list request call without running it.
 */
package com.hh.DG11.my.mysecret.themelist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiThemeList {
    private ApiService apiService;
    private volatile static ApiThemeList instance;

    private ApiThemeList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiThemeList getInstance() {
        if (instance == null) {
            synchronized (ApiThemeList.class) {
                if (instance == null) {
                    instance = new ApiThemeList();
                }
            }
        }
        return instance;
    }

    /**
     * A missing service is fetched again first, and then the base address and the filter map go to
     * themeListPostRequest as given.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> whereParams) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.themeListPostRequest("https://app.example", whereParams);
    }
}
