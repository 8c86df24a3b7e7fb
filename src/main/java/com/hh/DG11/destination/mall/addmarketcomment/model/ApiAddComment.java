/*
 * Wraps the ApiService from ApiGenerator in a lazily created singleton and exposes the add-comment
 * request, which passes a fixed address and the caller's parameter map to marketCommentRequest.
 */
package com.hh.DG11.destination.mall.addmarketcomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddComment {

    private ApiService apiService;
    //使用volatile修饰
    private static volatile ApiAddComment instance;

    private ApiAddComment() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiAddComment getInstance() {
        if (instance == null) {
            synchronized (ApiAddComment.class) {
                if (instance == null) {
                    instance = new ApiAddComment();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        // Fetches the service again if the constructor got null, so later calls can still build a
        // request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.marketCommentRequest("https://api.example", param);

    }
}
