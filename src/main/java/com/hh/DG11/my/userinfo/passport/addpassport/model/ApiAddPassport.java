/*
 * Lazily creates one holder of the shared ApiService and builds the add-passport POST call from a
 * request map.
 */
package com.hh.DG11.my.userinfo.passport.addpassport.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddPassport {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ApiAddPassport instance;
    private ApiService apiService;


    private ApiAddPassport() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiAddPassport getInstance() {
        if (instance == null) {
            synchronized (ApiAddPassport.class) {
                if (instance == null) {
                    instance = new ApiAddPassport();
                }
            }
        }
        return instance;
    }



    public Call<String> getConfigFromServer(HashMap<String, Object> body) {

        // Re-fetches the service if the constructor got null, so a later request can still be
        // built once ApiGenerator returns one.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }

        return apiService.addPassPortInfoPostRequest("https://app.newinterface.example", body);
    }


}
