/*
 * Lazily created singleton that wraps ApiService and builds the goods page list call, passing a
 * fixed base URL along with the parameter map.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsRPageList {
    /**
     * volatile is what makes the double-checked locking below publish a fully built instance to
     * other threads.
     */
    private static volatile ApiGoodsRPageList instance;

    private ApiService apiService;

    private ApiGoodsRPageList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsRPageList getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized(ApiGoodsRPageList.class) {
                if (instance == null) {
                    instance = new ApiGoodsRPageList();
                }
            }
        }
        return instance;
    }
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetched again here whenever the field is still null, so a null obtained at construction
        // time is retried on every request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.goodsRPageListRequest("https://app.newinterface.example", params);
    }

}
