/*
 * Lazily creates one holder of the shared ApiService and builds the edit-passport POST call from a
 * request map.
 */
package com.hh.DG11.my.userinfo.passport.editpassport.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiEditPassport {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ApiEditPassport instance;
    private ApiService apiService;


    private ApiEditPassport() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiEditPassport getInstance() {
        if (instance == null) {
            synchronized (ApiEditPassport.class) {
                if (instance == null) {
                    instance = new ApiEditPassport();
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

        return apiService.editPassPortInfoPostRequest("https://app.newinterface.example", body);
    }


}
