/*
 * Runs the mark-as-read request asynchronously and turns its outcome into NetCallBack events.
 * getConfig signals onNetStart before the call is built, then enqueues it. Later it delivers
 * either onNetSuccess with the parsed IsReadResponse or onNetFail with null. The returned Call can
 * be used to cancel the request.
 */
package com.hh.DG11.my.message.isread.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IsReadService {

    private static volatile IsReadService mIsReadService;

    public static IsReadService getIsReadService() {
        if (mIsReadService == null) {
            synchronized (IsReadService.class) {
                if (mIsReadService == null) {
                    mIsReadService = new IsReadService();
                }
            }
        }
        return mIsReadService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<IsReadResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiIsRead.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A missing response, a non-2xx status, a null body or an empty body all count as
                // failure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String response_json = response.body();
                    IsReadResponse config;
                    try {
                        config = IsReadResponse.objectFromData(response_json);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(config);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation also give onNetFail(null), so listeners get no
                // error detail.
                callback.onNetFail(null);
            }
        });
        return call;
    }

}
