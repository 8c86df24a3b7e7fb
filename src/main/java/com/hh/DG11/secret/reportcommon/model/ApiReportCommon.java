/*
 * Keeps one lazily created instance, built under double-checked locking on the class, that posts
 * the report request through the shared ApiService. getConfigFromServer sends the caller's params
 * to a fixed URL. It returns a Call that has not been executed yet, so the caller chooses whether
 * to run it synchronously or enqueue it.
 */
package com.hh.DG11.secret.reportcommon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiReportCommon {
    private ApiService apiService = ApiGenerator.getApiService();
    /**
     * volatile makes a thread that passes the unlocked null check see a fully constructed
     * instance.
     */
    private static volatile ApiReportCommon instance = null;

    private ApiReportCommon() {
    }

    public static ApiReportCommon getInstance() {
        if (instance == null) {
            synchronized (ApiReportCommon.class) {
                if (instance == null) {
                    instance = new ApiReportCommon();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // If the field was null when the instance was built, it is fetched again here before use.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.commentReportPostRequest("https://app.newinterface.example", params);
    }
}
