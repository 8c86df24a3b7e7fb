/*
 * Lazily creates one shared holder of the ApiService and issues the account config request as a
 * POST of the given parameter map to a fixed URL. The response body comes back as a String Call
 * that is not yet executed.
 */
package com.hh.DG11.my.message.accorref.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAccOrRef {

    private volatile static ApiAccOrRef instance;
    private ApiService apiService;

    private ApiAccOrRef() {

        apiService = ApiGenerator.getApiService();
    }

    public static ApiAccOrRef getInstance() {

        if (instance == null) {

            synchronized (ApiAccOrRef.class) {

                if (instance == null) {
                    instance = new ApiAccOrRef();
                }
            }
        }

        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {

        // Fetches the service again here if the constructor got null, so each request retries
        // obtaining it.
        if (apiService == null) {

            apiService = ApiGenerator.getApiService();
        }

        return apiService.accOrRefPostRequest("https://app.newinterface.example", hashMap);
    }

}
