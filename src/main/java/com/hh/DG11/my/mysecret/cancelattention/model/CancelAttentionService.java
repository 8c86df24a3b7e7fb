/*
 * Runs the cancel request and maps its outcome onto NetCallBack events. getConfig fires onNetStart
 * before the call is enqueued through ApiCancelAttention. Each reply then ends in exactly one of
 * two calls: onNetSuccess with the parsed CancelAttentionResponse, or onNetFail with null. The
 * caller receives the enqueued Call and may cancel it.
 */
package com.hh.DG11.my.mysecret.cancelattention.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelAttentionService {
    /**
     * Volatile, so the double-checked lazy creation in getCancelAttentionService gives other
     * threads a fully built instance.
     */
    private static volatile CancelAttentionService mCancelAttentionService;

    public static CancelAttentionService getCancelAttentionService() {
        if (mCancelAttentionService == null) {
            synchronized (CancelAttentionService.class) {
                if (mCancelAttentionService == null) {
                    mCancelAttentionService = new CancelAttentionService();
                }
            }
        }
        return mCancelAttentionService;
    }

    public Call getConfig(HashMap<String, Object> paramsMap, final NetCallBack<CancelAttentionResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> configCallback = ApiCancelAttention.getInstance().getConfigFromServer(paramsMap);
        configCallback.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The throwable is discarded, so the caller cannot tell a transport error from a
                // bad reply.
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");
                // A non-2xx status, a null body or an empty body fails without parsing. Success
                // here reflects HTTP only, so the caller must still read result.success.
                if (response != null && response.isSuccessful() && response.body() != null
                        && !response.body().equals("")) {
                    String responseBody = response.body();
                    // A malformed body is reported through onNetFail.
                    CancelAttentionResponse result;
                    try {
                        result = CancelAttentionResponse.objectFromData(responseBody);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(result);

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
