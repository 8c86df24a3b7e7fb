/*
 * A lazily created singleton that wraps the shared ApiService and builds the delete-shopping-list
 * POST request. getConfigFromServer returns the Call without running it; DeleteShoppingListService
 * enqueues it and handles the reply.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteShoppingList {

    /**
     * volatile, together with the locked second null check, ensures every thread sees one fully
     * built instance.
     */
    private static volatile ApiDeleteShoppingList instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiDeleteShoppingList() {

    }

    public static ApiDeleteShoppingList getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteShoppingList.class) {
                if (instance == null) {
                    instance = new ApiDeleteShoppingList();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if ApiGenerator gave null when this instance was created.
        if(apiService==null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.deleteShoppingListPostRequest("https://api.shop.example", params);
    }
}
