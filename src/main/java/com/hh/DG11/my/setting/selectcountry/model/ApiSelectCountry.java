/*
 * Lazily created singleton that builds the country-list POST request through the shared
 * ApiService. It returns the Retrofit Call without running it, leaving execution to the caller.
 */
package com.hh.DG11.my.setting.selectcountry.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiSelectCountry {

    private static volatile ApiSelectCountry instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiSelectCountry() {
    }

    public static ApiSelectCountry getInstance() {
        if(instance == null) {
            synchronized(ApiSelectCountry.class) {
                if(instance == null) {
                    instance = new ApiSelectCountry();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param){
        // Fetches the service again when it is null, instead of keeping a null from construction.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.countryListPostRequest("https://app.service.example", param);
    }
}
