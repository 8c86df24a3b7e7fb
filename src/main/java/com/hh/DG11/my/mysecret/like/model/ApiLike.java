/*
 * Lazily created singleton that wraps the shared API service to submit like or unlike requests and
 * return the unexecuted Retrofit call.
 */
package com.hh.DG11.my.mysecret.like.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiLike {

    private static volatile ApiLike instance;
    private ApiService apiService;

    private ApiLike() {
        apiService = ApiGenerator.getApiService();
    }

    /**
     * 双重检验锁实例化单例
     */
    public static ApiLike getInstance() {
        if (instance == null) {
            synchronized (ApiLike.class) {
                if (instance == null) {
                    instance = new ApiLike();
                }
            }
        }
        return instance;
    }

    /**
     * 提交点赞或取消点赞请求
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> map){
        // Fetches the service again if the field is null, so the request can be built whenever
        // ApiGenerator can supply a service.
        if(apiService == null){
            apiService = ApiGenerator.getApiService();
        }
        return apiService.addOrCancelPraisePostRequest("https://app.api.example", map);
    }
}
