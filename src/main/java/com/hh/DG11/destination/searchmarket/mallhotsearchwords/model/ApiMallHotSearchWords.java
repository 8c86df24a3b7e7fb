/*
 * Hands out one shared wrapper that builds the Retrofit call for the mall hot-search-words
 * request. getInstance uses double-checked locking on a volatile field, so concurrent first calls
 * create at most one instance. getConfigFromServer only creates the Call; sending it is up to the
 * caller.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMallHotSearchWords {
    private static volatile ApiMallHotSearchWords instance = null;
    private ApiService apiService;

    private ApiMallHotSearchWords() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiMallHotSearchWords getInstance() {
        if (instance == null) {
            synchronized (ApiMallHotSearchWords.class) {
                if (instance == null) {
                    instance = new ApiMallHotSearchWords();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // The service is fetched again whenever the field is null, so a null at construction is
        // retried on each request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.mallHotSearchWordsRequest(params);
    }
}
