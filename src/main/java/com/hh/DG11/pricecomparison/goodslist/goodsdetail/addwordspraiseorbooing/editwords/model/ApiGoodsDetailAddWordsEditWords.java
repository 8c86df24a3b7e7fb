/*
 * Builds the Retrofit call that submits edited text to the server, using one lazily created shared
 * instance. GoodsDetailAddWordsEditWordsService takes the Call from getConfigFromServer and
 * enqueues it, and nothing is sent until then.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGoodsDetailAddWordsEditWords {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static ApiGoodsDetailAddWordsEditWords instance = null;
    private ApiService apiService;

    /**
     * 单例模式
     */
    public static ApiGoodsDetailAddWordsEditWords getInstance() {
        if (instance == null) {
            synchronized (ApiGoodsDetailAddWordsEditWords.class) {
                if (instance == null) {
                    instance = new ApiGoodsDetailAddWordsEditWords();
                }
            }
        }
        return instance;
    }

    private ApiGoodsDetailAddWordsEditWords() {
        // 通过Retrofit对象生成ApiService对象
        apiService = ApiGenerator.getApiService();
    }

//	提交修改后的文字
    public Call<String> getConfigFromServer(HashMap<String, Object> parms) {
        // 调用ApiService的相应方法返回对应的Call对象
        if (apiService == null) {
            // The service is fetched again if the constructor left it null.
            apiService = ApiGenerator.getApiService();
        }
        return apiService.updateGoodTipsRequest("https://api.shop.example", parms);
    }
}
