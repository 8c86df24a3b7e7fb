/*
 * Lazily creates one shared holder for the API service and builds the POST call for the global
 * exposure page list from a parameter map. The returned call is not run here;
 * GlobalExposurePageListService enqueues it.
 */
package com.hh.DG11.secret.groundorattention.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalExposurePageList {
    private static volatile ApiGlobalExposurePageList instance;
    private ApiService apiService;

    private ApiGlobalExposurePageList() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first callers create at most one
     * instance.
     */
    public static ApiGlobalExposurePageList getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalExposurePageList.class) {
                if (instance == null) {
                    instance = new ApiGlobalExposurePageList();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the service reference if it is null, then sends the map as parameters to a fixed
     * base URL.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalExposurePageListPostRequest("https://app.example", map);
    }

}
