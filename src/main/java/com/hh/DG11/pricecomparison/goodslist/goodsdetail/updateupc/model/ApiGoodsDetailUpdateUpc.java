/*
 * Lazily created singleton that builds the update-supplier-code Retrofit call from a parameter map
 * via the shared ApiService; double-checked locking on the volatile field yields one instance
 * across threads.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailUpdateUpc {

    private static volatile ApiGoodsDetailUpdateUpc instance;
    private ApiService apiService;

    private ApiGoodsDetailUpdateUpc() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsDetailUpdateUpc getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetailUpdateUpc.class) {
                if (instance == null) instance = new ApiGoodsDetailUpdateUpc();
            }
        }
        return instance;
    }

    /**
     * Fetches the service again if the field is null; the returned Call is not yet sent, and the
     * caller enqueues it.
     */
    public Call<String> getConfigFromServer(HashMap<String,Object>params) {
        if (apiService == null) apiService = ApiGenerator.getApiService();
        return apiService.updateGoodsSupplierCodeRequest("https://service.example",params);
    }

}
