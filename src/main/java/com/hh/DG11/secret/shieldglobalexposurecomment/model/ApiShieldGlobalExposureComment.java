/*
 * Lazily created singleton that holds an ApiService and builds the request call for the comment
 * exposure config.
 */
package com.hh.DG11.secret.shieldglobalexposurecomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 隐藏评论全局开关
 */
public class ApiShieldGlobalExposureComment {
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile ApiShieldGlobalExposureComment instance;

    private ApiService apiService;

    private ApiShieldGlobalExposureComment() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiShieldGlobalExposureComment getInstance() {
        if (instance == null) {
            synchronized (ApiShieldGlobalExposureComment.class) {
                if (instance == null) {
                    instance = new ApiShieldGlobalExposureComment();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it is null. The returned Call has not run yet; the caller
        // must enqueue or execute it.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.shieldGlobalExposureCommentRequest("https://app.api.example", map);
    }
}
