/*
 * Same lazy singleton as the discount-coupon API wrapper, but getConfigFromServer builds an
 * unexecuted Retrofit call for the union-pay coupon list from a parameter map, for
 * UnionPayCouponService to enqueue.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 单例模式
 */
public class ApiUnionPayCoupon {

    private ApiService apiService;
    private static volatile ApiUnionPayCoupon instance;

    public static ApiUnionPayCoupon getInstance() {
        if (instance == null) {
            synchronized (ApiUnionPayCoupon.class) {
                if (instance == null) {
                    instance = new ApiUnionPayCoupon();
                }
            }
        }
        return instance;
    }

    private ApiUnionPayCoupon() {
        apiService = ApiGenerator.getApiService();
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // apiService is fetched again whenever it is still null, so a null result in the
        // constructor is retried on each request.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.unionPayCouponListRequest("https://app.coupons.example", params);
    }
}
