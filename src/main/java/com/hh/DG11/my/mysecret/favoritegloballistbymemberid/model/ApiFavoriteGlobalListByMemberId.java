/*
 * Lazily created singleton that builds an unexecuted Retrofit Call for one ApiService post method,
 * passing a fixed base address and the caller's parameter map.
 */
package com.hh.DG11.my.mysecret.favoritegloballistbymemberid.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiFavoriteGlobalListByMemberId {
    private ApiService apiService;
    private static  volatile ApiFavoriteGlobalListByMemberId instance;

    private ApiFavoriteGlobalListByMemberId() {
       apiService = ApiGenerator.getApiService();
    }

    public static ApiFavoriteGlobalListByMemberId getInstance() {
        if (instance == null) {
            synchronized (ApiFavoriteGlobalListByMemberId.class){
                if (instance == null){
                    // Double-checked locking on the volatile field lets only one instance be built
                    // even when threads race here.
                    return  instance= new ApiFavoriteGlobalListByMemberId();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        // Fetches the service again if it was null at construction.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.favouriteGlobalExposureListByMemberIdPostRequest("https://app.newinterface.example", hashMap);
    }
}
