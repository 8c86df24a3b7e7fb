/*
 * Lazily created singleton that builds the comment-list POST call from a parameter map, for
 * CommentService to enqueue.
 */
package com.hh.DG11.my.message.comment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiComment {
    private static volatile ApiComment instance;
    private ApiService apiService;

    private ApiComment() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking on a volatile field keeps concurrent first callers from creating two
     * instances.
     */
    public static ApiComment getInstance() {
        if (instance == null) {
            synchronized (ApiComment.class) {
                if (instance == null) {
                    instance = new ApiComment();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again when it is still null instead of failing on first use.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.commentListPostRequest("https://app.newinterface.example", map);
    }
}
