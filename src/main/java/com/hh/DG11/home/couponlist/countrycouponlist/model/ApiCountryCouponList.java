/*
 * Lazily created singleton that holds an ApiService from ApiGenerator and turns a parameter map
 * into a Retrofit call for the country coupon list. getInstance uses double-checked locking on the
 * volatile field; getConfigFromServer fetches the service again if the field is null.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 国家券列表的网络请求api 单例模式创建
 */
@SuppressWarnings("ALL")
public class ApiCountryCouponList {

    private static volatile ApiCountryCouponList instance = null;
    private ApiService apiService;

    private ApiCountryCouponList() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * 单例构造 此处的 doubleCheck 保证 同步问题  详细请搜索 单例模式
     *
     * @return ApiCountryCouponList
     */
    public static ApiCountryCouponList getInstance() {
        if (instance == null) {
            synchronized (ApiCountryCouponList.class) {
                if (instance == null) {
                    instance = new ApiCountryCouponList();
                }
            }
        }
        return instance;
    }

    /**
     * 国家券列表的网络请求
     *
     * @return retrofit2.Call
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> commonMap) {

        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }

        // The call is returned without being run; CountryCouponListService enqueues it.
        return apiService.newCountryCouponListRequest(commonMap);

    }

}
