/*
 * Lazily created singleton that holds the API service and posts the collection-list parameters,
 * returning a Retrofit call with a String body.
 */
package com.hh.DG11.my.collection.collectionlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMyCollection {
    private static volatile ApiMyCollection instance;
    private ApiService apiService;

    private ApiMyCollection() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking: the volatile field lets a thread skip the lock once the instance is
     * published, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static ApiMyCollection getInstance() {
        if (instance == null) {
            synchronized (ApiMyCollection.class) {
                if (instance == null) {
                    instance = new ApiMyCollection();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {

        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.myCollectionListPostRequest("https://api.example", params);
    }
}
