/*
 * Fetches the share configuration from the server, turns the text reply into a ShareResponse and
 * reports the outcome to a NetCallBack. One lazily created instance serves all callers.
 */
package com.hh.DG11.share.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * share Service
 */
public class ShareService {
    /**
     * volatile so that threads skipping the lock in getShareService see a fully built instance.
     */
    private static volatile ShareService mShareService;

    public static ShareService getShareService() {
        // The outer check avoids the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (mShareService == null) {
            synchronized (ShareService.class) {
                if (mShareService == null) {
                    mShareService = new ShareService();
                }
            }
        }
        return mShareService;
    }

    /**
     * onNetStart fires on the calling thread before the request is queued.
     */
    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<ShareResponse> callback) {
        callback.onNetStart();
        Call<String> configFromServer = ApiShare.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every path ends in exactly one of onNetSuccess or onNetFail, and onNetFail
                // always receives null, so a caller can't tell a bad status from bad JSON or a
                // network error.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    ShareResponse shareResponse;
                    try {
                        // A RuntimeException from parsing is reported as a failure rather than
                        // escaping the callback.
                        shareResponse = ShareResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(shareResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        // The returned Call lets the caller cancel; Retrofit then runs onFailure, which reports
        // onNetFail.
        return configFromServer;
    }
}
