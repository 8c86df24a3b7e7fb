/*
 * Singleton that runs the comment-list request and converts its outcome into NetCallBack events.
 * The body is parsed as PraiseResponse, the same type the praise package uses, so comment and
 * praise replies share one shape. Transport errors, a non-success status, a null or empty body and
 * unparseable JSON all produce onNetFail(null).
 */
package com.hh.DG11.my.message.comment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.praise.model.PraiseResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentService {

    private volatile static CommentService mCommentService;

    public static CommentService getCommentService() {
        if (mCommentService == null) {
            synchronized (CommentService.class) {
                if (mCommentService == null) {
                    mCommentService = new CommentService();
                }
            }
        }
        return mCommentService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<PraiseResponse> callBack) {
        // Called synchronously before the call is created, so loading can show at once.
        callBack.onNetStart();
        Call<String> call = ApiComment.getInstance().getConfigFromServer(map);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String str = response.body();
                    PraiseResponse bean;
                    try {
                        // A runtime exception from parsing becomes a failure, and the return keeps
                        // onNetSuccess from also running.
                        bean = PraiseResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
