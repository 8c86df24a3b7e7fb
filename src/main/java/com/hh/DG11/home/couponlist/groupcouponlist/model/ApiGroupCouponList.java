/*
 * Lazily created singleton that holds the generated ApiService and builds group coupon list
 * requests against a fixed base address.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGroupCouponList {

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ApiGroupCouponList instance;

    private ApiService apiService;

    private ApiGroupCouponList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGroupCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiGroupCouponList.class) {
                if (instance == null) {
                    instance = new ApiGroupCouponList();
                }
            }
        }
        return instance;
    }

    /**
     * 从服务端获取成团话卷列表
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // If the generator gave null at construction, each request asks for the service again.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // The returned Call has not run yet, so the caller must enqueue or execute it.
        return apiService.groupCouponListRequest("https://api.coupons.example", params);
    }
}
