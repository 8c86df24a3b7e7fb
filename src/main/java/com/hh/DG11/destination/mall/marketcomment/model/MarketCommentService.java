/*
 * Shared singleton that sends the comment-list request and maps its result onto a NetCallBack.
 * getConfig reports onNetStart at once, builds the call through ApiMarketComment and enqueues it.
 * Later it calls either onNetSuccess with the parsed reply or onNetFail with null. The call is
 * returned so the caller can cancel it.
 */
package com.hh.DG11.destination.mall.marketcomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketCommentService {

    private static volatile MarketCommentService mMarketCommentService;

    public static MarketCommentService getMarketCommentService() {
        if (mMarketCommentService == null) {
            synchronized (MarketCommentService.class) {
                if (mMarketCommentService == null) {
                    mMarketCommentService = new MarketCommentService();
                }
            }
        }
        return mMarketCommentService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<MarketCommentResponse> callBack) { // 获取网络请求配置
        // Fires on the caller's thread before the call is built.
        callBack.onNetStart();
        ApiMarketComment apiMarketComment = ApiMarketComment.getInstance();
        Call<String> call = apiMarketComment.getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation both arrive here, and the Throwable is dropped.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Non-2xx codes, a null body or an empty body all go to onNetFail, and so does a
                // JSON error raised while parsing here.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();
                    MarketCommentResponse getConfig;
                    try {
                        getConfig = MarketCommentResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try, so an exception thrown by the success handler is not
                    // turned into onNetFail.
                    callBack.onNetSuccess(getConfig);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        // Returned right after enqueue, before any reply; the callbacks follow asynchronously.
        return call;
    }
}
