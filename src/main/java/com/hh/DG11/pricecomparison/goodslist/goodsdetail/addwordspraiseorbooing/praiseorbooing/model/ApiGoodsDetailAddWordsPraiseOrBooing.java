/*
 * Builds the Retrofit call for the praise-or-outcry request on goods text, using one lazily
 * created shared instance. GoodsDetailAddWordsPraiseOrBooingService enqueues the returned Call;
 * building it sends nothing.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailAddWordsPraiseOrBooing {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static ApiGoodsDetailAddWordsPraiseOrBooing instance = null;
    private ApiService apiService;

    /**
     * 单例模式
     */
    public static ApiGoodsDetailAddWordsPraiseOrBooing getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetailAddWordsPraiseOrBooing.class) {
                if (instance == null) {
                    instance = new ApiGoodsDetailAddWordsPraiseOrBooing();
                }
            }
        }
        return instance;
    }

    private ApiGoodsDetailAddWordsPraiseOrBooing() {
        // 通过Retrofit对象生成ApiService对象
        apiService = ApiGenerator.getApiService();
    }

//	点赞or拍砖
    public Call<String> getConfigFromServer(HashMap<String, Object> parms) {
        // 调用ApiService的相应方法返回对应的Call对象
        if (apiService == null) {
            // The service is fetched again if construction left it null, so each call still gets
            // one.
            apiService = ApiGenerator.getApiService();
        }
        return apiService.goodTipsPraiseOrOutcryRequest("https://api.shop.example", parms);
    }
}
