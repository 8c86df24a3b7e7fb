/*
 * Lazy singleton that wraps the shared ApiService and builds the SMS verification-code POST,
 * returning a Retrofit Call that the caller enqueues.
 */
package com.hh.DG11.my.verificationcodesms.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiVerificationCodeSMS {

    private static volatile ApiVerificationCodeSMS instance;
    private ApiService apiService;
    private ApiVerificationCodeSMS() {
        apiService = ApiGenerator.getApiService();
    }
    /**
     * Uses double-checked locking; the volatile field makes the built instance visible to other
     * threads once assigned.
     */
    public static ApiVerificationCodeSMS getInstance() {
        if (instance == null) {
            synchronized (ApiVerificationCodeSMS.class) {
                if (instance == null) {
                    instance = new ApiVerificationCodeSMS();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> requestData) {
        // Fetches the service again when it is null, so a null from the constructor is retried on
        // every call.
        if(apiService==null){
            apiService=ApiGenerator.getApiService();
        }
        return apiService.smsCodePostRequest("https://app.service.example",requestData);
    }
}
