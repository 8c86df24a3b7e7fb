/*
 * Lazily created singleton that turns a parameter map into a Retrofit call for the category list,
 * sent to a fixed base address, with the raw body returned as a String.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsListCategoryFromCategory {
    private static volatile ApiGoodsListCategoryFromCategory instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiGoodsListCategoryFromCategory() {
    }

    public static ApiGoodsListCategoryFromCategory getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsListCategoryFromCategory.class) {
                if (instance == null) {
                    instance = new ApiGoodsListCategoryFromCategory();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // The service is fetched again when null, so a failed first lookup is retried on the next
        // request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.categoryListRequest("https://api.example", params);
    }
}
