/*
 * Builds the delete-my-coupon POST call through one lazily created, shared holder of the
 * ApiService from ApiGenerator. The caller's parameter map goes to the request unchanged, sent to
 * a fixed address string.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiDeleteMyCoupon {

    private static volatile ApiDeleteMyCoupon instance;
    private ApiService apiService;


    /**
     * Double-checked locking. The volatile field makes the fully built holder visible to other
     * threads, and the second null check stops two racing threads from each creating one.
     */
    public static ApiDeleteMyCoupon getInstance() {
        if (instance == null) {
            synchronized (ApiDeleteMyCoupon.class) {
                if (instance == null) {
                    instance = new ApiDeleteMyCoupon();
                }
            }
        }
        return instance;
    }


    private ApiDeleteMyCoupon() {
        apiService = ApiGenerator.getApiService();
    }


    /**
     * Fetches the service again if the constructor got null. Returns the Call without running it,
     * so the caller must enqueue or execute it.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> hashMap) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.deleteMyCouponListPostRequest("https://api.coupon-app.example", hashMap);
    }
}
