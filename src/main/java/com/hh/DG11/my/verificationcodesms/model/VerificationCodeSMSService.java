/*
 * Sends the SMS verification-code request and turns its raw string reply into callback events.
 * getConfig fires onNetStart synchronously and then enqueues the Retrofit call. Later it calls
 * exactly one of onNetSuccess or onNetFail. It returns the same Call, so the caller can cancel it.
 */
package com.hh.DG11.my.verificationcodesms.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodeSMSService {


    public static VerificationCodeSMSService getVerificationCodeSMSService() {
        if (mVerificationCodeSMSService == null) {
            synchronized (VerificationCodeSMSService.class) {
                if (mVerificationCodeSMSService == null) {
                    mVerificationCodeSMSService = new VerificationCodeSMSService();
                }
            }
        }
        return mVerificationCodeSMSService;
    }

    /**
     * Declared after its accessor; it is volatile so that double-checked locking in
     * getVerificationCodeSMSService publishes a fully built instance.
     */
    private static volatile VerificationCodeSMSService mVerificationCodeSMSService;


    public Call getConfig(HashMap<String, Object> requestData, final NetCallBack<VerificationCodeSMSResponse> callback) {
        // onNetStart runs on the caller's thread before the request is queued.
        callback.onNetStart();
        Call<String> configFormServer = ApiVerificationCodeSMS.getInstance().getConfigFromServer(requestData);

        configFormServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An HTTP error status, a null body and an empty string all count as failure, and
                // each is reported as onNetFail(null); for example, a 500 reply or a 200 reply
                // with an empty body takes this branch.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callback.onNetFail(null);
                } else {
                    String response1 = response.body();
                    // A malformed body makes Gson throw here; that is reported through onNetFail.
                    VerificationCodeSMSResponse obj;
                    try {
                        obj = VerificationCodeSMSResponse.objectFromData(response1);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(obj);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return configFormServer;
    }

}
