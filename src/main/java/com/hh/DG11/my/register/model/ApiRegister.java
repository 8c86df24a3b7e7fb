/*
 * Lazily created singleton that holds the ApiService from ApiGenerator and turns the caller's
 * parameter map into a register POST, returning an unstarted Retrofit Call for RegisterService to
 * enqueue.
 */
package com.hh.DG11.my.register.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiRegister {
    private volatile static ApiRegister instance;

    private ApiService mApiService;

    private ApiRegister() {
        mApiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the lock is taken only while it is still null.
     */
    public static ApiRegister getInstance() {
        if (instance == null) {
            synchronized (ApiRegister.class) {
                if (instance == null) {
                    instance = new ApiRegister();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        if (mApiService == null) {
            mApiService = ApiGenerator.getApiService();
        }
        return mApiService.registerPostRequest("https://api.register.example", param);
    }
}
