/*
 * Lazily created singleton that wraps the shared ApiService and issues the market-price request,
 * passing the caller's map with a fixed base URL and returning the Retrofit Call without executing
 * it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailMarketPriceAddGood {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ApiGoodsDetailMarketPriceAddGood instance;
    private ApiService apiService;

    private ApiGoodsDetailMarketPriceAddGood() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsDetailMarketPriceAddGood getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetailMarketPriceAddGood.class) {
                if (instance == null) {
                    instance = new ApiGoodsDetailMarketPriceAddGood();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.marketPriceAddGoodRRequest("https://app.pricecompare.example", params);
    }
}
