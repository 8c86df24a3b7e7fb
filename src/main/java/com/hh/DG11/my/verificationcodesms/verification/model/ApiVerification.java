/*
 * Wraps the shared ApiService in a lazily created process-wide singleton and exposes one call that
 * posts the SMS-code validation parameters to a fixed endpoint, returning an unstarted Retrofit
 * call whose body is read as a raw string.
 */
package com.hh.DG11.my.verificationcodesms.verification.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiVerification {

    /**
     * volatile makes the double-checked locking in getInstance work: other threads never see a
     * half-built instance.
     */
    private static volatile ApiVerification instance;

    private ApiService apiService;

    private ApiVerification() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiVerification getInstance() {
        if (instance == null) {
            synchronized (ApiVerification.class) {
                if (instance == null) {
                    instance = new ApiVerification();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params){
        // Fetches the service again if the constructor got none, so a later call can still
        // succeed.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.validateSmsCodePostRequest("https://app.newinterface.example", params);
    }
}
