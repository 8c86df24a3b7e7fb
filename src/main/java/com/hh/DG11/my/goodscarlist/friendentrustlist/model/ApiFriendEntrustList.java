/*
 * Lazily created single holder of the shared ApiService, which builds the entrust-shopping-list
 * POST call from a parameter map without sending it.
 */
package com.hh.DG11.my.goodscarlist.friendentrustlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiFriendEntrustList {
    /**
     * volatile lets the double-checked getInstance hand a fully built object to threads that skip
     * the lock.
     */
    private static volatile ApiFriendEntrustList instance = null;
    private ApiService apiService;

    private ApiFriendEntrustList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiFriendEntrustList getInstance() {
        if (instance == null) {
            synchronized (ApiFriendEntrustList.class) {
                if (instance == null)
                    instance = new ApiFriendEntrustList();
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetched again when the field is null, so each call tries to obtain a service before use.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.entrustShoppingListPostRequest("https://app.example", params);
    }
}
