/*
 * Lazily created singleton that builds a not-yet-executed Retrofit call posting the caller's
 * parameter map to the member search endpoint.
 */
package com.hh.DG11.my.addfriend.searchfriend.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiSearchFriend {
    /**
     * volatile lets the double-checked locking publish a fully built instance.
     */
    private static volatile ApiSearchFriend instance = null;
    private ApiService apiService;

    private ApiSearchFriend() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiSearchFriend getInstance() {
        if (instance == null) {
            synchronized (ApiSearchFriend.class) {
                if (instance == null) {
                    instance = new ApiSearchFriend();
                }
            }
        }
        return instance;
    }

    /**
     * Recreates the ApiService when the field is null before building the call.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.searchMemberPostRequest("https://app.newinterface.example", map);
    }

}
