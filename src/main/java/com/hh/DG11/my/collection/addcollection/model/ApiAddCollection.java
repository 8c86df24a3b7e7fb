/*
 * Holds one lazily built ApiService and exposes the add-to-favourites POST as a Retrofit call for
 * AddCollectionService to queue.
 */
package com.hh.DG11.my.collection.addcollection.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

//收藏产品
public class ApiAddCollection {
    private static volatile ApiAddCollection instance;
    private ApiService apiService;

    private ApiAddCollection() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiAddCollection getInstance() {
        if (instance == null) {
            synchronized (ApiAddCollection.class) {
                if (instance == null) {
                    instance = new ApiAddCollection();
                }
            }
        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Rebuilds the service if the constructor got null from ApiGenerator.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // The first argument is a fixed host string passed to addCollectionPostRequest, and the
        // request map is the second.
        return apiService.addCollectionPostRequest("https://api.shop.example", map);
    }
}
