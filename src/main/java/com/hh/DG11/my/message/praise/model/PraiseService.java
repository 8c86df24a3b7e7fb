/*
 * Runs the praise-list request asynchronously and turns the outcome into NetCallBack calls:
 * onNetStart first, on the calling thread, then either onNetFail or onNetSuccess once Retrofit
 * answers. Every failure path reports onNetFail with null: a transport error, a non-2xx status, an
 * empty body or unparseable JSON. The enqueued Call is returned so the caller can cancel it.
 */
package com.hh.DG11.my.message.praise.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PraiseService {
    private static volatile PraiseService mPraiseService;

    public PraiseService() {
    }

    public static PraiseService getPraiseService() {
        if (mPraiseService == null) {
            synchronized (PraiseService.class) {
                if (mPraiseService == null) {
                    mPraiseService = new PraiseService();
                }
            }
        }
        return mPraiseService;
    }

    public Call getConfig(HashMap<String, Object> options, final NetCallBack<PraiseResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiPraise.getInstance().getConfigFromServer(options);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors and cancellation both land here; the Throwable is not passed
                // on.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Retrofit's isSuccessful means a 2xx status; other codes skip parsing.
                if (response != null && response.isSuccessful()) {
                    String responseBean = response.body();
                    // A blank body is treated like a failure, so it is never handed to the parser
                    // or to onNetSuccess.
                    if (responseBean == null || responseBean.equals("")) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Malformed JSON is reported as failure so the caller still gets a callback.
                    PraiseResponse configBean;
                    try {
                        configBean = PraiseResponse.objectFromData(responseBean);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(configBean);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }

}
