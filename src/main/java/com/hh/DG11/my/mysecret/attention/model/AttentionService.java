/*
 * Starts the attention list request and turns its outcome into NetCallBack events. getConfig calls
 * onNetStart synchronously, builds the call through ApiAttention and enqueues it. Each reply then
 * ends in exactly one of two calls: onNetSuccess with the parsed AttentionResponse, or onNetFail
 * with null. The Call is returned at once so the caller can cancel it.
 */
package com.hh.DG11.my.mysecret.attention.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionService {
    private static volatile AttentionService mAttentionService;

    public static AttentionService getAttentionService() {
        if (mAttentionService == null) {
            synchronized (AttentionService.class) {
                if (mAttentionService == null) {
                    mAttentionService = new AttentionService();
                }
            }
        }
        return mAttentionService;
    }

    public Call getConfig(HashMap<String, Object> paramsMap, final NetCallBack<AttentionResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> configCallback = ApiAttention.getInstance().getConfigFromServer(paramsMap);
        configCallback.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The throwable is dropped, so the caller cannot tell a transport error from a bad
                // reply.
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");
                // An HTTP error status, a null body or an empty body each count as failure without
                // parsing. Success here means HTTP success only, so the caller must still check
                // the reply's own success field.
                if (response != null && response.isSuccessful() && response.body() != null
                        && !response.body().equals("")) {
                    String responseBody = response.body();
                    // A malformed body is reported through onNetFail.
                    AttentionResponse bean;
                    try {
                        bean = AttentionResponse.objectFromData(responseBody);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(bean);

                } else {
                    netCallBack.onNetFail(null);
                }

            }
        });
        // The Call is already enqueued when returned. The caller may cancel it but should not
        // execute it again.
        return configCallback;
    }
}
