/*
 * Lazily created singleton that builds the feedback Retrofit call by passing the map to
 * ApiService.feedBackPostRequest; here the endpoint is defined by that interface, not by a URL in
 * this class.
 */
package com.hh.DG11.my.setting.feedback.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiFeedBack {
    private ApiService apiService;
    private static volatile ApiFeedBack instance;

    private ApiFeedBack() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiFeedBack getInstance() {
        if (instance == null) {
            synchronized (ApiFeedBack.class) {
                if (instance == null) {
                    instance = new ApiFeedBack();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches ApiService again when construction left it null, so later calls can still build
        // a request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.feedBackPostRequest(map);
    }


}
