/*
 * Lazily creates a single shared holder of the ApiService and builds the request for the mall list
 * by country and brand. getInstance uses double-checked locking on a volatile field, so threads
 * that race on first use still get one instance.
 */
package com.hh.DG11.destination.brandmarket.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMallByCountryAndBrand {

    private static volatile ApiMallByCountryAndBrand instance;
    private ApiService apiService;

    public static ApiMallByCountryAndBrand getInstance() {
        if (instance == null) {
            synchronized (ApiMallByCountryAndBrand.class) {
                if (instance == null) {
                    instance = new ApiMallByCountryAndBrand();
                }
            }
        }
        return instance;
    }

    private ApiMallByCountryAndBrand() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * 从服务器获取商城列表
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map){
        // The service is fetched again here if it is null. The Call that is returned has not been
        // run yet; the caller has to enqueue it.
        if (apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.getMallByCountryAndBrankRequest("https://api.shop.example", map);
    }

}
