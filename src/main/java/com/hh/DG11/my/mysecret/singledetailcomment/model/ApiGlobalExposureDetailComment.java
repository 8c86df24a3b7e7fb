/*
 * Lazily creates one shared holder of the ApiService and builds the global exposure comment
 * request. The Call is returned without being run, so the caller must enqueue or execute it.
 */
package com.hh.DG11.my.mysecret.singledetailcomment.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiGlobalExposureDetailComment {
    private ApiService apiService;
    private volatile static ApiGlobalExposureDetailComment instance;

    private ApiGlobalExposureDetailComment() {
        apiService = ApiGenerator.getApiService();
    }

    public static ApiGlobalExposureDetailComment getInstance() {
        if (instance == null) {
            synchronized (ApiGlobalExposureDetailComment.class) {
                if (instance == null) {
                    instance = new ApiGlobalExposureDetailComment();
                }
            }
        }
        return instance;
    }

    /**
     * If the service field is null it is fetched again, and then the filter map is passed on
     * unchanged as the request parameters.
     */
    public Call<String> getConfigFromServer(HashMap<String, Object> whereParams) {
        if (apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        return apiService.globalExposureCommentRequest("https://app.example", whereParams);
    }
}
