/*
 * Lazily creates one shared object that builds the retrofit Call for the use-coupon request,
 * passing a fixed URL string and the caller's parameter map to the ApiService taken from
 * ApiGenerator.
 */
package com.hh.DG11.home.coupondetail.usecoupon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiUseCoupon {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ApiUseCoupon instance = null;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiUseCoupon() {
    }

    public static ApiUseCoupon getInstance() {
        if (instance == null) {
            synchronized (ApiUseCoupon.class) {
                if (instance == null) {
                    instance = new ApiUseCoupon();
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
        return apiService.useCouponRequest("https://api.coupons.example", data);
    }
}
