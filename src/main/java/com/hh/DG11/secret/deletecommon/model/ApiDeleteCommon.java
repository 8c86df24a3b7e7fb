/*
 * Lazily creates a single shared holder for the API service and builds the delete-comment POST
 * call from a caller-supplied parameter map. The call is only created here; the caller decides
 * when and how to run it.
 */
package com.hh.DG11.secret.deletecommon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteCommon {
    private static volatile ApiDeleteCommon instance;
    private ApiService apiService;

    private ApiDeleteCommon() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * that concurrent first callers build at most one instance.
     */
    public static ApiDeleteCommon getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteCommon.class) {
                if (instance == null) {
                    instance = new ApiDeleteCommon();
                }
            }
        }
        return instance;
    }

    /**
     * Re-fetches the service if the field is null, then targets a fixed base URL with the map as
     * request parameters.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.delCommentPostRequest("https://app.example", map);
    }

}
