/*
 * Singleton wrapping ApiService for goods detail requests; getConfigFromServer picks one of two
 * endpoints from the map's mallId and returns the Retrofit Call without executing it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetail {
    private static volatile ApiGoodsDetail instance;
    private ApiService apiService;

    private ApiGoodsDetail() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsDetail getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetail.class) {
                if (instance == null) {
                    instance = new ApiGoodsDetail();
                }
            }
        }
        return instance;
    }
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // params must hold mallId as a String; it is read and then removed, so it is not sent and
        // the caller's map loses it.
        String mallId = (String) params.get("mallId");
        params.remove("mallId");
        // An empty mallId selects the plain detail request, otherwise the mall-specific one
        if (mallId.equals("")){
            return apiService.goodsDetailRequest("https://app.pricecompare.example", params);
        }else {
            // For example, mallId "7" selects goodsRDetailRequest, sent with the remaining
            // entries.
            return apiService.goodsRDetailRequest("https://app.pricecompare.example", params);
        }
    }
}
