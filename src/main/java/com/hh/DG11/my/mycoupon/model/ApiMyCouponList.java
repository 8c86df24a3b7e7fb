/*
 * Builds the my-coupon-list POST call through one lazily created, shared ApiService holder. The
 * caller's map is passed unchanged to a fixed address string.
 */
package com.hh.DG11.my.mycoupon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMyCouponList {

    private static volatile ApiMyCouponList instance;
    private ApiService apiService;


    /**
     * The volatile field together with the second null check inside the lock ensures that only one
     * instance is ever published.
     */
    public static ApiMyCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiMyCouponList.class) {
                if (instance == null) {
                    instance = new ApiMyCouponList();
                }
            }
        }
        return instance;
    }


    private ApiMyCouponList() {
        apiService = ApiGenerator.getApiService();
    }


    /**
     * Gets the service again if it was null, then returns an unstarted Call for the caller to
     * enqueue.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.myCouponListPostRequest("https://api.coupon-app.example", hashMap);
    }
}
