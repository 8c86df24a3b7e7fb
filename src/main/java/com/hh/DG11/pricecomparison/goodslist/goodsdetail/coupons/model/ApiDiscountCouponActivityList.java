/*
 * Lazily creates one shared instance holding the ApiService from ApiGenerator, and turns a
 * parameter map into an unexecuted Retrofit call for the discount-coupon activity list, which the
 * caller enqueues.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 单例模式
 */
public class ApiDiscountCouponActivityList {

    private ApiService apiService;
    private static volatile ApiDiscountCouponActivityList instance;

    public static ApiDiscountCouponActivityList getInstance() {
        // The second null check inside the lock, together with the volatile field, keeps
        // concurrent first callers from creating two instances.
        if (instance == null) {
            synchronized (ApiDiscountCouponActivityList.class) {
                if (instance == null) {
                    instance = new ApiDiscountCouponActivityList();
                }
            }
        }
        return instance;
    }

    private ApiDiscountCouponActivityList() {
        apiService = ApiGenerator.getApiService();
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.activityListDiscountCouponRequest("https://app.coupons.example", params);
    }
}
