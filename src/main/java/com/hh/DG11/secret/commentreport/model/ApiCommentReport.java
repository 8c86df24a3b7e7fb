/*
 * Singleton that builds the comment-report request call from the shared ApiService. It does not
 * send anything; CommentReportService queues the returned call and parses the reply.
 */
package com.hh.DG11.secret.commentreport.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.ApiService;

import java.util.HashMap;

import retrofit2.Call;

public class ApiCommentReport {
    private static volatile ApiCommentReport instance = null;
    /**
     * Taken when the instance is built; getConfigFromServer fetches it again if it is null.
     */
    private ApiService apiService = ApiGenerator.getApiService();

    private ApiCommentReport() {
    }

    //双重锁定判断
    public static ApiCommentReport getInstance() {
        if (instance == null) {
            synchronized (ApiCommentReport.class) {
                if (instance == null) {
                    instance = new ApiCommentReport();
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
        call = apiService.commentReportRequest("https://app.api.example",params);
        return call;
    }
}
