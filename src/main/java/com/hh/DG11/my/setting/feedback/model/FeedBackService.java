/*
 * Turns the feedback call into NetCallBack events in the same pattern as the logout service.
 * onNetStart fires synchronously, then the Call from ApiFeedBack is enqueued. The reply becomes
 * onNetSuccess with a parsed FeedBackResponse, or onNetFail with null. The Call is returned so the
 * caller may cancel it.
 */
package com.hh.DG11.my.setting.feedback.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackService {
    private static volatile FeedBackService mFeedBackService;

    public static FeedBackService getFeedBackService() {
        if (mFeedBackService == null) {
            synchronized (FeedBackService.class) {
                if (mFeedBackService == null) {
                    mFeedBackService = new FeedBackService();
                }
            }
        }
        return mFeedBackService;
    }

    @SuppressWarnings("unchecked")
    public Call getConfig(HashMap<String, Object> map, NetCallBack<FeedBackResponse> callBack) {
        // This callback fires before the request is built, on the calling thread, so any loading
        // UI appears first.
        callBack.onNetStart();
        Call<String> callAdCare = ApiFeedBack.getInstance().getConfigFromServer(map);
        callAdCare.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A successful status with an empty body counts as failure, as does a body Gson
                // cannot map (caught below).
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String repBody = response.body();
                    FeedBackResponse feedBackResponse;
                    try {
                        feedBackResponse = FeedBackResponse.objectFromData(repBody);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(feedBackResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors and cancellation also end in onNetFail(null), so callers cannot
                // tell them apart from a bad reply.
                callBack.onNetFail(null);
            }
        });
        return callAdCare;
    }
}
