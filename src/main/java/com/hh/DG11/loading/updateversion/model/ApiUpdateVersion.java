/*
 * Lazily creates one shared holder of the ApiService obtained from ApiGenerator and builds the
 * config request from a parameter map without sending it; the caller enqueues the returned Call.
 */
package com.hh.DG11.loading.updateversion.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * @ClassName: ApiUpdateVersion
 */
public class ApiUpdateVersion {

    private ApiService apiService;
    private static volatile ApiUpdateVersion instance;

    private ApiUpdateVersion() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiUpdateVersion getInstance() {
        // Double-checked locking: the volatile field makes the unlocked first check see only a
        // fully built instance.
        if (instance == null) {
            synchronized (ApiUpdateVersion.class) {
                if (instance == null) {
                    instance = new ApiUpdateVersion();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> callBack) {
        // Asks ApiGenerator again if the constructor received null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.updateStartPicCountRequest("https://app.newinterface.example", callBack);
    }
}
