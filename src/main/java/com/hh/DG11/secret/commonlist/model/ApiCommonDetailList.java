/*
 * A lazily created singleton that holds the ApiService and issues the comment-list POST request.
 * Each call returns an unsent Retrofit Call whose body is a raw string.
 */
package com.hh.DG11.secret.commonlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCommonDetailList {

    /**
     * volatile together with the second null check inside the lock makes sure only one instance is
     * built, even when threads race.
     */
    private static volatile ApiCommonDetailList instance;
    private ApiService apiService;
    private ApiCommonDetailList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiCommonDetailList getInstance() {
        if (instance == null) {
            synchronized (ApiCommonDetailList.class) {
                if (instance == null) {
                    instance = new ApiCommonDetailList();
                }
            }
        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it is still null, for example when the generator returned
        // null at construction.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.commentDetailListPostRequest("https://api.example", params);
    }
}
