/*
 * Lazily created singleton that turns a parameter map into one of three POST calls on the shared
 * ApiService; each method returns the Call unstarted, so the caller must enqueue or execute it.
 */
package com.hh.DG11.my.userinfo.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiUserInfo {
    private ApiService apiService;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ApiUserInfo instance;

    private ApiUserInfo() {
        this.apiService = ApiGenerator.getApiService();
    }

    public static ApiUserInfo getInstance() {
        if (instance == null) {
            synchronized (ApiUserInfo.class) {
                if (instance == null) {
                    instance = new ApiUserInfo();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> data) {
        // Fetches the service again if it is null before building the call; the other two methods
        // do the same.
        if (apiService == null) {
            this.apiService = ApiGenerator.getApiService();
        }
        return apiService.userInfoPostRequest(data);
    }

    public Call<String> getMyCenterConfigFromServer(HashMap<String, Object> data) {
        if (apiService == null) {
            this.apiService = ApiGenerator.getApiService();
        }
        return apiService.myCenterPostRequest(data);
    }

    public Call<String> getVipCardConfigFromServer(HashMap<String, Object> data) {
        if (apiService == null) {
            this.apiService = ApiGenerator.getApiService();
        }
        return apiService.myCardPage(data);
    }
}
