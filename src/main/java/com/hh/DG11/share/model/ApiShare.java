/*
 * Lazily created singleton that holds the ApiService and builds the Retrofit call for the share
 * configuration, leaving it to the caller to enqueue or execute.
 */
package com.hh.DG11.share.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * share
 */

public class ApiShare {
    private ApiService apiService;
    private static volatile ApiShare instance = null;

    private ApiShare() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiShare getInstance() {
        if (null == instance) {
            synchronized (ApiShare.class) {
                // Checked again under the lock so concurrent first callers create only one
                // instance.
                if (null == instance) {
                    instance = new ApiShare();
                }
            }
        }
        return instance;
    }

    /**
     * share
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.sharePostRequest(map);
    }

}
