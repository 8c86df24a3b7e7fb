/*
 * Singleton that builds the activity-list request call from the shared ApiService. It does not
 * send anything; the service queues the returned call.
 */
package com.hh.DG11.secret.activitylist.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiActivityList {
    private static volatile ApiActivityList instance = null;
    /**
     * Taken when the instance is built; getConfigFromServer fetches it again if it is null.
     */
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiActivityList() {
    }

    //双重锁定判断
    public static ApiActivityList getInstance() {
        if (instance == null) {
            synchronized (ApiActivityList.class) {
                if (instance == null) {
                    instance = new ApiActivityList();
                }
            }
        }
        return instance;
    }

    /**
     * 访问服务器
     *
     * @return 请求对象
     */
    public Call<String> getConfigFromServer(HashMap<String,Object> params) {
        Call<String> call;
        if(apiService == null) {
            apiService = ApiGenerator.getApiService();
        }
        // Params go through unchanged as the request data.
        call = apiService.globalExposureActivityListPostRequest("https://app.api.example",params);
        return call;
    }
}
