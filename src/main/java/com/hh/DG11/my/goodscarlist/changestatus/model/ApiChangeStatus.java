/*
 * A lazily created singleton that wraps the shared ApiService and builds the change-status POST
 * request. getConfigFromServer only creates the Retrofit Call and does not run it;
 * ChangeStatusService enqueues it.
 */
package com.hh.DG11.my.goodscarlist.changestatus.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiChangeStatus {
    /**
     * volatile, together with the second null check under the lock, ensures only one instance is
     * ever published to all threads.
     */
    private static volatile ApiChangeStatus instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiChangeStatus() {

    }

    public static ApiChangeStatus getInstance() {
        if (instance == null) {
            synchronized (ApiChangeStatus.class) {
                if (instance == null) {
                    instance = new ApiChangeStatus();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if ApiGenerator returned null when the instance was built.
        if(apiService==null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.changeStatusPostRequest("https://api.shop.example", params);
    }
}
