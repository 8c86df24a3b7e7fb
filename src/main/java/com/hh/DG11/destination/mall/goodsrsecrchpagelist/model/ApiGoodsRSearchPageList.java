/*
 * Lazily created singleton that holds the Retrofit ApiService and builds the search page-list
 * request as a Call for GoodsRSearchPageListService to enqueue.
 */
package com.hh.DG11.destination.mall.goodsrsecrchpagelist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 搜索列表的处理数据类
 */
public class ApiGoodsRSearchPageList {

    private static volatile ApiGoodsRSearchPageList instance = null;
    private ApiService apiService;

    private ApiGoodsRSearchPageList() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsRSearchPageList getInstance() {
        // The volatile field plus the second null check under the lock stop racing threads from
        // creating two instances.
        if (instance == null) {
            synchronized (ApiGoodsRSearchPageList.class) {
                if (instance == null) {
                    instance = new ApiGoodsRSearchPageList();
                }
            }
        }
        return instance;
    }


    /**
     * 调用搜索列表的接口
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map) {
        // Fetches the service again if it is null before the request is built.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.goodsRSearchPageListRequest("https://app.example", map);
    }
}
