/*
 * Sends the paged list request and reports its result through NetCallBack. getConfig calls
 * onNetStart before anything else, obtains the Call from ApiGlobalExposurePageListByMemberId,
 * enqueues it and returns it immediately. Later the callback gets either onNetSuccess with the
 * parsed GlobalExposurePageListByMemberIdResponse or onNetFail with null.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalExposurePageListByMemberIdService {
    /**
     * Single shared instance, built on first use under the class lock; volatile lets the unlocked
     * null check see it fully built.
     */
    private static volatile GlobalExposurePageListByMemberIdService mGlobalExposurePageListByMemberIdService = null;

    public static GlobalExposurePageListByMemberIdService getGlobalExposurePageListByMemberIdService() {
        if (mGlobalExposurePageListByMemberIdService == null) {
            synchronized (GlobalExposurePageListByMemberIdService.class) {
                if (mGlobalExposurePageListByMemberIdService == null) {
                    mGlobalExposurePageListByMemberIdService = new GlobalExposurePageListByMemberIdService();
                }
            }
        }
        return mGlobalExposurePageListByMemberIdService;
    }

    /**
     * callBack must be non-null. The returned Call is the same one that was enqueued, and
     * cancelling it leads to onFailure and so to onNetFail.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GlobalExposurePageListByMemberIdResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiGlobalExposurePageListByMemberId.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is dropped, so network errors, timeouts and cancellation all reach
                // the callback as the same null failure.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An empty or missing body counts as a failure
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String msgBody = response.body();
                    // Malformed JSON is reported through onNetFail.
                    GlobalExposurePageListByMemberIdResponse message;
                    try {
                        message = GlobalExposurePageListByMemberIdResponse.objectFromData(msgBody);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(message);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
