/*
 * Lazily created process-wide singleton that builds a Retrofit call posting the caller's parameter
 * map to the linked-people check endpoint. The returned Call is not yet executed, so the caller
 * enqueues or executes it.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCheckLinkPeople {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile ApiCheckLinkPeople instance = null;
    private ApiService apiService;

    private ApiCheckLinkPeople() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiCheckLinkPeople getInstance() {
        if (instance == null) {
            synchronized (ApiCheckLinkPeople.class) {
                if (instance == null) {
                    instance = new ApiCheckLinkPeople();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.checkLinkPeoplePostRequest("https://app.newinterface.example", map);
    }

}
