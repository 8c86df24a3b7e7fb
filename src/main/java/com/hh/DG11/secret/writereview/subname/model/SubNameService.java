/*
 * Sends the subname request and turns its outcome into NetCallBack events. getConfig reports the
 * start synchronously, then enqueues the call built by ApiSubName. A non-empty successful body is
 * later parsed into a SubNameResponse. Any other outcome, including a parse error, reaches
 * onNetFail with null.
 */
package com.hh.DG11.secret.writereview.subname.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubNameService {

    private static volatile SubNameService mSubNameService = null;

    public static SubNameService getSubNameService() {
        if (null == mSubNameService) {
            synchronized (SubNameService.class) {
                if (null == mSubNameService) {
                    mSubNameService = new SubNameService();
                }
            }
        }
        return mSubNameService;
    }

    /**
     * Returns the enqueued call so the caller can cancel it. After onNetStart, the callback
     * receives exactly one success or fail.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<SubNameResponse> responseNetCallBack) {
        // Always null; it is the value handed to onNetFail when the request fails or the reply is
        // unusable.
        final SubNameResponse favoriteListResponse = null;
        responseNetCallBack.onNetStart();
        Call<String> call = ApiSubName.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                responseNetCallBack.onNetFail(favoriteListResponse);
            }


            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An HTTP error, a missing body or an empty string all count as failure without
                // being parsed.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String  jsonString = response.body();
                    // Gson throws on malformed JSON here, which is reported as failure.
                    SubNameResponse favoriteListResponse;
                    try {
                        favoriteListResponse = SubNameResponse.objectFromData(
                                jsonString);
                    } catch (RuntimeException e) {
                        responseNetCallBack.onNetFail(null);
                        return;
                    }
                    // The parsed object may still carry success false, and checking that is left
                    // to the receiver.
                    responseNetCallBack.onNetSuccess(favoriteListResponse);
                } else {
                    responseNetCallBack.onNetFail(favoriteListResponse);
                }
            }
        });
        return call;
    }
}
