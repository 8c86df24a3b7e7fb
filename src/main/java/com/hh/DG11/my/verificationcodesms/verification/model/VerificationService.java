/*
 * Runs the validation request asynchronously and turns its outcome into NetCallBack events.
 * getConfig fires onNetStart, asks ApiVerification for the call, and enqueues it. The enqueued
 * callback then reports exactly one of onNetSuccess, with the parsed VerificationResponse, or
 * onNetFail, with null. A single lazily created instance is shared by all callers.
 */
package com.hh.DG11.my.verificationcodesms.verification.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationService {

    private static volatile VerificationService mVerificationService;

    public static VerificationService getVerificationCodeSMSService() {
        if (mVerificationService == null) {
            synchronized (VerificationService.class) {
                if (mVerificationService == null) {
                    mVerificationService = new VerificationService();
                }
            }
        }
        return mVerificationService;
    }

    /**
     * onNetStart runs synchronously, before the request is queued. The returned Call lets the
     * caller cancel the request.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<VerificationResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiVerification.getInstance().getConfigFromServer(params);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A missing response, an HTTP error, a null body or an empty body all count as
                // failure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                   VerificationResponse verificationResponse;
                   // A body that Gson cannot parse is reported as a failure rather than thrown on
                   // the callback thread.
                   try {
                       verificationResponse = VerificationResponse.objectFromData(res);
                   } catch (RuntimeException e) {
                       callBack.onNetFail(null);
                       return;
                   }
                   callBack.onNetSuccess(verificationResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors, such as no connection or a timeout, are also reported with
                // null data, so onNetFail receives null on every path.
                callBack.onNetFail(null);
            }
        });
        return mCall;
    }

}
