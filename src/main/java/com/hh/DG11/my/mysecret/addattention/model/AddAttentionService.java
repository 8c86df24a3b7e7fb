/*
 * Sends the add-attention request without blocking and turns the raw string reply into an
 * AddAttentionResponse for a NetCallBack. getAddAttentionService creates one shared instance the
 * first time it is asked for. getConfig calls onNetStart at once, enqueues the Retrofit call built
 * by ApiAddAttention, and later calls either onNetSuccess or onNetFail. The returned Call lets the
 * caller cancel the request.
 */
package com.hh.DG11.my.mysecret.addattention.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAttentionService {

    /**
     * volatile makes the double-checked creation below hand other threads a fully built instance.
     */
    private volatile static AddAttentionService mAddAttentionService;

    public static AddAttentionService getAddAttentionService() {
        if (mAddAttentionService == null) {
            synchronized (AddAttentionService.class) {
                if (mAddAttentionService == null) {
                    mAddAttentionService = new AddAttentionService();
                }
            }
        }
        return mAddAttentionService;
    }

    @SuppressWarnings("unchecked")
    public retrofit2.Call getConfig(HashMap<String, Object> params, final NetCallBack<AddAttentionResponse> callBack) {
        // Runs on the calling thread before the request is queued, so a loading state can appear
        // before any reply.
        callBack.onNetStart();
        retrofit2.Call<String> call = ApiAddAttention.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport error has no response to parse, so the callback receives null.
                callBack.onNetFail(null);
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A missing response, a non-2xx status, a null body or an empty body all count as
                // failure; for example, HTTP 500 and a body of "" both end in onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    AddAttentionResponse addAttentionResponse;
                    try {
                        addAttentionResponse = AddAttentionResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(addAttentionResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
