/*
 * Singleton that sends a like or unlike request asynchronously and turns the raw string reply into
 * a LikeResponse. Progress goes to a NetCallBack in a fixed order: onNetStart first, then exactly
 * one of onNetSuccess or onNetFail.
 */
package com.hh.DG11.my.mysecret.like.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeService {

    private static volatile LikeService mLikeService;

    public static LikeService getLikeService() {
        if (mLikeService == null) {
            synchronized (LikeService.class) {
                if (mLikeService == null) {
                    mLikeService = new LikeService();
                }
            }
        }
        return mLikeService;
    }


    /**
     * Returns the enqueued call so the caller can cancel it, since the result arrives only through
     * the callback.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<LikeResponse> callBack) {
        // Runs on the calling thread before the request is queued, so the start signal always
        // comes before success or failure.
        callBack.onNetStart();
        Call<String> likeCall = ApiLike.getInstance().getConfigFromServer(map);
        likeCall.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors pass null, so onNetFail never receives a response object here.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // HTTP errors, a missing body or an empty body are all reported as a failure.
                if (null != response && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String result = response.body(); // 获取到原始的字符串类型的数据
                    LikeResponse likeResponse;
                    try {
                        likeResponse = LikeResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(likeResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return likeCall;
    }
}
