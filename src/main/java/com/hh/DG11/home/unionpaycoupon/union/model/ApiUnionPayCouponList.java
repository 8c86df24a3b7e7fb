/*
 * Builds the Retrofit call for this coupon-list request from one lazily created shared instance,
 * which gets its ApiService from ApiGenerator. The returned Call has not started; the service
 * layer enqueues it.
 */
package com.hh.DG11.home.unionpaycoupon.union.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiUnionPayCouponList {
    private static volatile ApiUnionPayCouponList instance;
    private ApiService apiService;

    private ApiUnionPayCouponList() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked check safe, and the lock keeps
     * creation to a single instance.
     */
    public static ApiUnionPayCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiUnionPayCouponList.class) {
                if (instance == null){
                    instance = new ApiUnionPayCouponList();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        // ApiGenerator is asked again on each request while the stored service is null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.newUnionPayCouponListRequest("https://app.coupon-service.example", hashMap);
    }
}
