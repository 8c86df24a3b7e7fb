/*
 * Sends the add-comment request and turns its result into NetCallBack events. getConfig calls
 * onNetStart first, builds the call through ApiAddComment and enqueues it. When the reply arrives
 * later, a usable body is parsed and passed to onNetSuccess, and every other outcome goes to
 * onNetFail with null.
 */
package com.hh.DG11.destination.mall.addmarketcomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentService {
    private static volatile AddCommentService mAddCommentService;


    public static AddCommentService getAddCommentService() {
        // Double-checked locking: the volatile field makes the instance created inside the lock
        // visible to threads that skip the lock.
        if (mAddCommentService == null) {
            synchronized (AddCommentService.class) {
                if (mAddCommentService == null) {
                    mAddCommentService = new AddCommentService();
                }
            }
        }
        return mAddCommentService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<AddCommentResponse> callback) {
        callback.onNetStart();

        Call<String> call = ApiAddComment.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            Log.d("A","A");
                // Success needs a 2xx status and a non-empty body; anything else, including an
                // empty string, ends in onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String reposnBodyStr = response.body();
                    AddCommentResponse userModel;
                    try {
                        userModel = AddCommentResponse.objectFromData(reposnBodyStr);
                    } catch (RuntimeException e) {
                        // Gson reports parse errors as runtime exceptions, so malformed JSON is
                        // reported as a failure instead of escaping the callback.
                        callback.onNetFail(null);
                        return;
                    }

                    callback.onNetSuccess(userModel);

                } else {
                    callback.onNetFail(null);
                }
            }

        });

        return call;
    }
}
