/*
 * Runs the comment exposure config request asynchronously and reports through a NetCallBack:
 * onNetStart first, then one of onNetSuccess with the parsed envelope or onNetFail with null. The
 * singleton is created lazily with double-checked locking and carries no state of its own.
 */
package com.hh.DG11.secret.shieldglobalexposurecomment.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShieldGlobalExposureCommentService {
    private static volatile ShieldGlobalExposureCommentService mShieldGlobalExposureCommentService;

    public static ShieldGlobalExposureCommentService getShieldGlobalExposureCommentService() {
        if (mShieldGlobalExposureCommentService == null) {
            synchronized (ShieldGlobalExposureCommentService.class) {
                if (mShieldGlobalExposureCommentService == null) {
                    mShieldGlobalExposureCommentService = new ShieldGlobalExposureCommentService();
                }
            }
        }
        return mShieldGlobalExposureCommentService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<ShieldGlobalExposureCommentResponse> callBack) {
        // Called synchronously on the caller's thread, before the request is even built.
        callBack.onNetStart();
        Call<String> shieldGlobalExposureCommentCall = ApiShieldGlobalExposureComment.getInstance().getConfigFromServer(map);
        shieldGlobalExposureCommentCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers transport errors such as no connection or a timeout; the throwable is not
                // passed on.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a missing body and an empty string all count as failure, as
                // does a body that Gson cannot parse below.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseBody = response.body();
                    ShieldGlobalExposureCommentResponse shieldGlobalExposureCommentResponse;
                    try {
                        shieldGlobalExposureCommentResponse = ShieldGlobalExposureCommentResponse.objectFromData(responseBody);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(shieldGlobalExposureCommentResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        // Returned so the caller can cancel the request while it is in flight.
        return shieldGlobalExposureCommentCall;
    }
}
