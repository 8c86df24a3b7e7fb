/*
 * Lazily created singleton that builds the add-coupon Call from the shared ApiService by passing a
 * constant address and the given params to addCouponRequest.
 */
package com.hh.DG11.home.coupondetail.addcoupon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiAddCoupon {
    private static volatile ApiAddCoupon instance;
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiAddCoupon() {
    }

    public static ApiAddCoupon getInstance() {
        if (instance == null) {
            synchronized (ApiAddCoupon.class) {
                if (instance == null) {
                    instance = new ApiAddCoupon();
                }
            }

        }
        return instance;
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it was null when this instance was built.
        if (null == apiService) {
            apiService = ApiGenerator.getApiService();
        }
       return apiService.addCouponRequest("https://app.newinterface.example", params);

    }
}
