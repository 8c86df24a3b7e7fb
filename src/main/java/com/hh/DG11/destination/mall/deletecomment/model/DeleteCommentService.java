/*
 * Sends the delete-comment request and turns the raw string reply into a DeleteCommentResponse for
 * a NetCallBack. getConfig calls onNetStart synchronously, builds the Call through
 * ApiDeleteComment, enqueues it and returns it, so the caller can keep or cancel it. Each enqueue
 * is followed by one of onNetSuccess or onNetFail. Success comes only for an HTTP 2xx reply whose
 * non-empty body Gson can parse. Every other case calls onNetFail with null.
 */
package com.hh.DG11.destination.mall.deletecomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCommentService {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile DeleteCommentService mDeleteCommentService;

    public DeleteCommentService() {
    }

    public static DeleteCommentService getDeleteCommentService() {
        if (mDeleteCommentService == null) {
            synchronized (DeleteCommentService.class) {
                if (mDeleteCommentService == null) {
                    mDeleteCommentService = new DeleteCommentService();
                }
            }
        }
        return mDeleteCommentService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<DeleteCommentResponse> callBack) {
        callBack.onNetStart();
        Call<String> getConfigCall = ApiDeleteComment.getInstance().getConfigFromServer(params);
        getConfigCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // isSuccessful means an HTTP status from 200 to 299. A 404 or a 500 goes to
                // onNetFail without the body being read.
                if ((response != null) && response.isSuccessful()) {
                    if (response.body() != null && !response.body().equals("")) {
                        String data =  response.body();
                        // A body that is not valid JSON is reported through onNetFail.
                        DeleteCommentResponse result;
                        try {
                            result = DeleteCommentResponse.objectFromData(data);
                        } catch (RuntimeException e) {
                            callBack.onNetFail(null);
                            return;
                        }
                        callBack.onNetSuccess(result);
                    }else{
                        callBack.onNetFail(null);
                    }
                } else {
                    callBack.onNetFail(null);
                }
            }

            // Retrofit calls this for transport errors, such as no connection, and when the call
            // is cancelled. The Throwable is not passed on.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return getConfigCall;
    }
}
