/*
 * Lazily created singleton that builds Retrofit calls posting a parameter map through the shared
 * ApiService to a fixed URL. The calls are returned unexecuted for the caller to enqueue.
 */
package com.hh.DG11.secret.commonreply.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCommonOrReply {

    private static volatile ApiCommonOrReply instance;
    private ApiService apiService;


    private ApiCommonOrReply() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static ApiCommonOrReply getInstance() {
        if (instance == null) {
            synchronized (ApiCommonOrReply.class) {
                if (instance == null) {
                    instance = new ApiCommonOrReply();
                }
            }
        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Re-fetches the service if the constructor got null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String apiUrl = "https://app.service.example";
        return apiService.addCommentOrReplyPostRequest(apiUrl, map);
    }

}
