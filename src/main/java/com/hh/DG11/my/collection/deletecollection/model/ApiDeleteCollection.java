/*
 * Lazily creates one shared holder of the API service and builds delete-collection POST calls from
 * a parameter map. Callers get an unexecuted Call and decide how to run it.
 */
package com.hh.DG11.my.collection.deletecollection.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteCollection {
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    private volatile static ApiDeleteCollection instance;
    private ApiService apiService;

    private ApiDeleteCollection() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiDeleteCollection getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteCollection.class) {
                if (instance == null) {
                    instance = new ApiDeleteCollection();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // The call is only built here; nothing is sent until it is executed or enqueued.
        return apiService.deleteCollectionPostRequest("https://app.newinterface.example", params);
    }
}
