/*
 * Lazily created singleton that builds the delete-collect Retrofit Call from ApiService;
 * CancelCollectService gets the Call here and enqueues it.
 */
package com.hh.DG11.my.mysecret.canclecollect.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCancelCollect {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private static volatile ApiCancelCollect instance = null;

    private ApiService apiService;

    private ApiCancelCollect() {
        this.apiService = ApiGenerator.getApiService();
    }

    public static ApiCancelCollect getInstance(){
        if (instance == null) {
            synchronized(ApiCancelCollect.class) {
                if (instance == null) {
                    instance = new ApiCancelCollect();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params){
        // Asks ApiGenerator again if the constructor got null. The Call returned has not been sent
        // yet.
        if(apiService == null)
            apiService =ApiGenerator.getApiService();
        return apiService.deleteCollectPostRequest("https://app.newinterface.example", params);
    }

}
