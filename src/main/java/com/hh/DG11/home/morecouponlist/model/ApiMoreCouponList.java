/*
 * Keeps one lazily built shared instance that wraps an ApiService from ApiGenerator and turns a
 * parameter map into an unsent Retrofit Call; the caller must run that Call and parse its String
 * body.
 */
package com.hh.DG11.home.morecouponlist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMoreCouponList {
    private static volatile ApiMoreCouponList instance;
    private ApiService apiService;

    private ApiMoreCouponList(){
        if(apiService == null){
            apiService = ApiGenerator.getApiService();
        }
    }

    public static ApiMoreCouponList getInstance(){
        if(instance==null){
            synchronized (ApiMoreCouponList.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if(instance==null){
                    instance=new ApiMoreCouponList();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> param){
        if(apiService == null){
            apiService = ApiGenerator.getApiService();
        }

        return apiService.moreCouponListRequest(param);
    }

}
