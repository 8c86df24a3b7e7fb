/*
 * Lazily created singleton that builds the search-condition Retrofit call. Double-checked locking
 * on the volatile field means at most one instance is created. getConfigFromServer returns an
 * unexecuted Call with a fixed URL and the given parameters.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 获取服务端搜索条件数据
 */
public class ApiGoodSearchCondition {

    private static volatile ApiGoodSearchCondition instance;
    private ApiService apiService;

    public static ApiGoodSearchCondition getInstance() {
        if (instance == null)
            synchronized (ApiGoodSearchCondition.class) {
                if (instance == null) {
                    instance = new ApiGoodSearchCondition();
                }
            }
        return instance;
    }

    private ApiGoodSearchCondition() {
        apiService = ApiGenerator.getApiService();
    }


    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // The service is fetched again if it was null when the instance was constructed.
        if (apiService == null)
            apiService = ApiGenerator.getApiService();
        return apiService.goodSeachConditionRequest("https://app.newinterface.example", params);
    }
}
