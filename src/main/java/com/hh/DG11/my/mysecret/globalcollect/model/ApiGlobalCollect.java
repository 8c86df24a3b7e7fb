/*
 * Lazily created singleton that builds an unexecuted Retrofit Call for another ApiService post
 * method, sending the caller's map to a fixed base address; GlobalCollectService enqueues it.
 */
package com.hh.DG11.my.mysecret.globalcollect.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalCollect {
    private ApiService apiService;
    private static  volatile ApiGlobalCollect instance;

    private ApiGlobalCollect() {
       apiService = ApiGenerator.getApiService();
    }

    public static ApiGlobalCollect getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalCollect.class){
                if (instance == null){
                    // Assigns and returns inside the lock, so the first caller gets the new
                    // instance; later callers skip the lock once the volatile field is set.
                    return  instance= new ApiGlobalCollect();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.favouriteGlobalExposureListPostRequest("https://app.newinterface.example", hashMap);
    }
}
