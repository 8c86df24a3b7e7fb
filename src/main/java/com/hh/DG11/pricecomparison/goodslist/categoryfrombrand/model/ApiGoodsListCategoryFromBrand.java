/*
 * Builds the Retrofit call that fetches a category tree by brand, using one lazily created
 * instance that holds the ApiService. The call is returned unsent for the caller to enqueue.
 * Double-checked locking on a volatile field gives concurrent callers a single instance.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsListCategoryFromBrand {
    private static volatile ApiGoodsListCategoryFromBrand instance = null;
    private ApiService apiService;
    private ApiGoodsListCategoryFromBrand() {
        apiService = ApiGenerator.getApiService();
    }
    public static ApiGoodsListCategoryFromBrand getInstance() {
        if (instance == null){
            synchronized (ApiGoodsListCategoryFromBrand.class){
                if (instance == null){
                    instance = new ApiGoodsListCategoryFromBrand();
                }
            }
        }
        return instance;
    }
    /**
     * 根据品牌查分类
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it was null at construction.
        if (apiService == null)
            apiService = ApiGenerator.getApiService();
        // Sends the params to a fixed host, and the reply body comes back as a raw string.
        return apiService.categoryTreeListRequest("https://app.shop.example", params);
    }
}
