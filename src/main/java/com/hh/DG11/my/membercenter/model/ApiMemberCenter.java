package com.hh.DG11.my.membercenter.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 描述：Api会员中心
 */
public class ApiMemberCenter {

    private ApiService apiService;

    private ApiMemberCenter() {
        // The service is fetched once at construction; getConfigFromServer fetches it again only
        // if it is still null.
        apiService = ApiGenerator.getApiService();
    }

    /**
     * volatile makes other threads see the instance only after its constructor has finished, which
     * the double-checked locking below needs.
     */
    private static volatile ApiMemberCenter instance = null;

    public static ApiMemberCenter getInstance() {
        if (instance == null) {
            synchronized (ApiMemberCenter.class) {
                // Second check inside the lock: two threads that both saw null still create only
                // one instance.
                if (instance == null) {
                    instance = new ApiMemberCenter();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Lazily recovers a null service so a request is never sent through a null reference.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.memberCenterRequest(map);
    }
}
