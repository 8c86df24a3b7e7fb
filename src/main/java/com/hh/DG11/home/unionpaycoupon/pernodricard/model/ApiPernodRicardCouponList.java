/*
 * Builds the Retrofit call for the coupon-list request from one lazily created shared instance,
 * which gets its ApiService from ApiGenerator. The caller gets back a Call that has not started,
 * and the caller decides when to enqueue or execute it.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiPernodRicardCouponList {
    private static volatile ApiPernodRicardCouponList instance;
    private ApiService apiService;

    private ApiPernodRicardCouponList() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static ApiPernodRicardCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiPernodRicardCouponList.class) {
                if (instance == null){
                    instance = new ApiPernodRicardCouponList();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        // If ApiGenerator gave null at construction, it is asked again on every request until it
        // returns a service.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.pernodRicardCouponListRequest("https://app.coupon-service.example", hashMap);
    }
}
