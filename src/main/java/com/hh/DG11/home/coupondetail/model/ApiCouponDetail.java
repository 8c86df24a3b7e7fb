/*
 * Lazily creates one shared object that builds the retrofit Call for the coupon detail request,
 * passing a fixed URL string and the caller's parameter map to the ApiService taken from
 * ApiGenerator.
 */
package com.hh.DG11.home.coupondetail.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCouponDetail {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ApiCouponDetail instance = null;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiCouponDetail() {
    }

    public static ApiCouponDetail getInstance() {
        if (instance == null) {
            synchronized (ApiCouponDetail.class) {
                if (instance == null) {
                    instance = new ApiCouponDetail();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> data) {
        // The service is fetched again if the field-initialiser call produced null.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.couponDetailRequest("https://api.coupons.example", data);
    }
}
