/*
 * Lazily creates one shared holder for the API service and builds Retrofit calls for the store
 * list of a coupon.
 */
package com.hh.DG11.home.couponusablestore.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCouponUsableStore {

    private static volatile ApiCouponUsableStore instance = null;

    private ApiService apiService;
    private ApiCouponUsableStore() {
        apiService = ApiGenerator.getApiService();

    }

    /**
     * Same double-checked locking as ApiMallCouponList: the volatile field and the second null
     * test inside the lock yield a single instance.
     */
    public static ApiCouponUsableStore getInstance() {
        if (ApiCouponUsableStore.instance == null) {
            synchronized (ApiCouponUsableStore.class) {
                if (ApiCouponUsableStore.instance == null) {
                    ApiCouponUsableStore.instance = new ApiCouponUsableStore();
                }

            }
        }
        return ApiCouponUsableStore.instance;
    }


    /**
     * 获取基本的信息
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> param) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();

        }
        // The first argument is a fixed address given with each call; the caller's map supplies
        // the remaining parameters.
        return apiService.getStoreInfoVoRequest("https://api.coupon-service.example", param);
    }
}
