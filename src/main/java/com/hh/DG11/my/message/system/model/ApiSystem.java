/*
 * Process-wide singleton that builds the Retrofit call for the system message list. The call is
 * returned unexecuted, so the caller decides whether to execute or enqueue it.
 */
package com.hh.DG11.my.message.system.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiSystem {
    private static volatile ApiSystem instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiSystem() {
    }

    public static ApiSystem getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (ApiSystem.class) {
                if (instance == null) {
                    instance = new ApiSystem();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.systemListPostRequest("https://app.newinterface.example", map);
    }
}
