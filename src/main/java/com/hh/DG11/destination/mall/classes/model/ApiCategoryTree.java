/*
 * Lazily creates one shared wrapper around ApiService, using double-checked locking on a volatile
 * field, and exposes the category tree request as a raw-string Retrofit Call.
 */
package com.hh.DG11.destination.mall.classes.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCategoryTree {
    private ApiService apiService;
    private static volatile ApiCategoryTree instance;

    private ApiCategoryTree() {
        apiService =ApiGenerator.getApiService();
    }

    public static ApiCategoryTree getInstance() {
        if (instance == null) {
            synchronized (ApiCategoryTree.class) {
                if (instance == null) instance = new ApiCategoryTree();
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        // Fetches the service again if it is null, then passes a fixed URL string and the caller's
        // parameters.
        if(apiService == null) apiService =ApiGenerator.getApiService();
        return apiService.categoryTreeRequest("https://app.newinterface.example",param);
    }
}
