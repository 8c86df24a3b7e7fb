/*
 * Keeps one lazily created shared instance that holds the API service and builds a Retrofit call
 * for the union coupon list from a parameter map. The call is returned unexecuted, and the caller
 * decides whether to enqueue or execute it.
 */
package com.hh.DG11.my.unioncoupon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiUnionCouponList {


    /**
     * 服务器请求的API
     */
    private ApiService apiService;

    private ApiUnionCouponList() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * The volatile keyword lets other threads see the fully built instance once the double-checked
     * lock in getInstance assigns it.
     */
    private volatile static ApiUnionCouponList instance;

    public static ApiUnionCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiUnionCouponList.class) {
                if (instance == null) {
                    instance = new ApiUnionCouponList();
                }
            }
        }
        return instance;
    }

    /**
     * 向服务器发起银联优惠券列表请求
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // If the service is null, it is fetched again before the request is built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }

        return apiService.unionCouponListPostRequest("https://api.host.example", map);
    }
}
