/*
 * Singleton that builds, but does not run, Retrofit calls passing a parameter map to
 * apiService.delCommentRequest at a fixed URL. The caller enqueues the returned Call.
 */
package com.hh.DG11.secret.deletecomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteComment {

    private static volatile ApiDeleteComment instance;
    private ApiService apiService;


    private ApiDeleteComment() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * The volatile field plus double-checked locking keep creation to one instance without locking
     * on later calls.
     */
    public static ApiDeleteComment getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteComment.class) {
                if (instance == null) {
                    instance = new ApiDeleteComment();
                }
            }
        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Covers a null service from the constructor by retrying the lookup.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String apiUrl = "https://app.service.example";
        return apiService.delCommentRequest(apiUrl, map);
    }

}
