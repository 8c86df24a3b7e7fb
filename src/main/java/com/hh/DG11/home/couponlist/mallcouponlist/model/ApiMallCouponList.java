/*
 * Lazily creates one shared holder for the API service and hands out Retrofit calls that request
 * the mall coupon list with the caller's parameters.
 */
package com.hh.DG11.home.couponlist.mallcouponlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMallCouponList {

    private static volatile ApiMallCouponList instance = null;

    private ApiService apiService;
    private ApiMallCouponList() {
        apiService = ApiGenerator.getApiService();

    }

    /**
     * Double-checked locking: the volatile field plus the second null test inside the class lock
     * keep two threads from each building an instance.
     */
    public static ApiMallCouponList getInstance() {
        if (ApiMallCouponList.instance == null) {
            synchronized (ApiMallCouponList.class) {
                if (ApiMallCouponList.instance == null) {
                    ApiMallCouponList.instance = new ApiMallCouponList();
                }

            }
        }
        return ApiMallCouponList.instance;
    }


    /**
     * 获取基本的信息
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        // Fetches the service again when the constructor got null, before the call is built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();

        }
        return apiService.newMallCouponListRequest(param);
    }
}
