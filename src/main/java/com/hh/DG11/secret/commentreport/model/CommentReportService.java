/*
 * A lazily created singleton sends a comment report asynchronously and reports the outcome through
 * NetCallBack. onNetStart runs on the calling thread before the request is queued. After that,
 * each queued call ends in exactly one of onNetFail(null) or onNetSuccess with the parsed reply.
 */
package com.hh.DG11.secret.commentreport.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentReportService {

    /**
     * volatile lets the double-checked lock in the getter publish a fully built instance to other
     * threads.
     */
    private static volatile CommentReportService mCommentReportService = null;

    /**
     * 公开的静态访问器，帮助客户使用这个单例
     *
     * @return 这个类的单例
     */
    public static CommentReportService getCommentReportService() {

        //检查这个实例，如果它不存在被创建，存在则返回
        if (mCommentReportService == null) {

            //如果不存在，进入同步区块
            synchronized (CommentReportService.class) {
                //再次检查实例是否存在，如果不存在，在同步区块内，创建一个新实例
                if (mCommentReportService == null) {
                    mCommentReportService = new CommentReportService();
                }

            }
        }
        return mCommentReportService;
    }

    /**
     * Returns the queued call so the caller can cancel it.
     */
    public Call getConfig(HashMap<String,Object> params, final NetCallBack<CommentReportResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiCommentReport.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors reach the callback as null, without the Throwable.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A null response, a non-2xx status, a null body or an empty body all count as
                // failure.
                if(response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String result = response.body();
                    // Invalid JSON is reported through onNetFail.
                    CommentReportResponse commentReportResponse;
                    try {
                        commentReportResponse = CommentReportResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(commentReportResponse);
                }else{
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }


}
