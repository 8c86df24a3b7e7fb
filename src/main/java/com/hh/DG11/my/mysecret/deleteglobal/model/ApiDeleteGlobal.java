/*
 * Lazily created singleton that wraps ApiService to build the delete-global Retrofit Call;
 * DeleteGlobalService fetches the Call here and enqueues it.
 */
package com.hh.DG11.my.mysecret.deleteglobal.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteGlobal {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ApiDeleteGlobal instance = null;

    private ApiService apiService;

    private ApiDeleteGlobal() {
        this.apiService = ApiGenerator.getApiService();
    }

    public static ApiDeleteGlobal getInstance(){
        if (instance == null) {
            synchronized(ApiDeleteGlobal.class) {
                if (instance == null) {
                    instance = new ApiDeleteGlobal();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params){
        // Gets ApiService again if the constructor received null. The Call comes back unsent, and
        // the caller must enqueue it.
        if(apiService == null)
            apiService =ApiGenerator.getApiService();
        return apiService.delglobalExposureRequest("https://app.newinterface.example", params);
    }

}
