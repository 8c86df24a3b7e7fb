/*
 * Lazily creates one shared holder of the app's ApiService and builds the Retrofit call for the
 * mall (channel) detail request. The call is returned unexecuted, and GoodsDetailMallInfoService
 * enqueues it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

/**
 *  渠道商详情
 *
 */
public class ApiGoodsDetailMallInfo {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ApiGoodsDetailMallInfo instance;
    private ApiService apiService;

    private ApiGoodsDetailMallInfo() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGoodsDetailMallInfo getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetailMallInfo.class) {
                if (instance == null) {
                    instance = new ApiGoodsDetailMallInfo();
                }
            }
        }
        return instance;
    }

    public Call<String> getConfigFromServer(HashMap<String, Object> params) {
        // Fetches the service again if it is missing, so a call is always built on a non-null
        // service reference.
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // Sends the caller's params map unchanged, together with a fixed endpoint string, and
        // receives the body as a raw String.
        return apiService.mallInfoDetailRequest("https://api.example",params);
    }
}
