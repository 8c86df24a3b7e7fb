/*
 * Process-wide holder of the ApiService used to build the delete-comment request. getInstance
 * creates it once, and getConfigFromServer returns a Call that has not been sent, for the caller
 * to enqueue.
 */
package com.hh.DG11.destination.mall.deletecomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteComment {
    private ApiService apiService;
    private static volatile ApiDeleteComment instance;

    private ApiDeleteComment() {
        //初始化调用
        apiService = ApiGenerator.getApiService();
    }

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

    /**
     * Fetches the service again if the constructor got null. The returned Call is not executed
     * here.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.marketDelCommentRequest("https://app.backend.example",params);
    }



}
