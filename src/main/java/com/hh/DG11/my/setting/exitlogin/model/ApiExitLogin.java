/*
 * Lazily created singleton that builds the logout Retrofit call by posting the given map to a
 * fixed URL through ApiService.loginOutPostRequest.
 */
package com.hh.DG11.my.setting.exitlogin.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiExitLogin {
    private ApiService apiService;
    /**
     * It is volatile so that the double-checked locking in getInstance never hands another thread
     * a partly built instance.
     */
    private static volatile ApiExitLogin instance;

    private ApiExitLogin() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiExitLogin getInstance() {
        if (instance == null) {
            synchronized (ApiExitLogin.class) {
                if (instance == null) {
                    instance = new ApiExitLogin();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it is still null, so a request can still be built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        String url = "https://api.service.example";
        return apiService.loginOutPostRequest(url, map);
    }


}
