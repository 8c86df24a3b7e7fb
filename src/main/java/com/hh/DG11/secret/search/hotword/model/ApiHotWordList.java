/*
 * Builds the Retrofit call that posts the hot word list parameters to a fixed URL, using one
 * lazily created shared instance.
 */
package com.hh.DG11.secret.search.hotword.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiHotWordList {
    private ApiService apiService = null;


    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ApiHotWordList instance;

    private ApiHotWordList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiHotWordList getInstance() {
        if (instance == null) {
            synchronized (ApiHotWordList.class) {
                if (instance == null) {
                    instance = new ApiHotWordList();
                }
            }
        }

        return instance;
    }


    /**
     * Returns the call without running it; HotWordListService queues it.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String url = "https://app.service.example";
        return apiService.hotWordListPostRequest(url, map);
    }
}
