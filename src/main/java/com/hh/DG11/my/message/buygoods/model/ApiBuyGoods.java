/*
 * Holds one lazily created, shared client that posts a parameter map to a fixed endpoint through
 * ApiService. It returns the unexecuted Retrofit call, whose body is the raw string.
 */
package com.hh.DG11.my.message.buygoods.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiBuyGoods {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ApiBuyGoods instance;
    private ApiService apiService = ApiGenerator.getApiService();


    private ApiBuyGoods() {
    }

    public static ApiBuyGoods getInstance() {
        if (instance == null) {
            synchronized (ApiBuyGoods.class) {
                if (instance == null) {
                    instance = new ApiBuyGoods();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it was null at construction.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.shoppingListPostRequest("https://app.newinterface.example", map);
    }
}
