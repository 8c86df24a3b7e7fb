/*
 * Sends the delete-comment request and reports through a NetCallBack. onNetStart runs before the
 * request is even built. Retrofit's asynchronous callback then resolves to a single onNetSuccess
 * with the parsed response, or to onNetFail with null.
 */
package com.hh.DG11.secret.deletecomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCommentService {
    private static volatile DeleteCommentService mDeleteCommentService;


    /**
     * Lazily created shared instance; the class keeps no per-request state.
     */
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

    /**
     * Returns the enqueued Call so the caller can cancel it; a second enqueue or execute on it
     * would throw.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<DeleteCommentResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiDeleteComment.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A body is parsed only for a 2xx status with non-empty text; anything else fails
                // without detail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String tmp = response.body();
                    DeleteCommentResponse deleteCommentResponse;
                    // Malformed JSON throws an unchecked Gson exception, which is reported here as
                    // a failure rather than left to propagate.
                    try {
                        deleteCommentResponse = com.hh.DG11.secret.deletecomment.model.DeleteCommentResponse.objectFromData(tmp);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(deleteCommentResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }

}
