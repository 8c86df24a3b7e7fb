/*
 * Runs the config request asynchronously and turns its outcome into NetCallBack events: onNetStart
 * first, then either onNetSuccess with the parsed reply or onNetFail(null). ApiUpdateVersion
 * builds the request, and the shared service instance keeps no state between calls.
 */
package com.hh.DG11.loading.updateversion.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ClassName: UpdateVersionService
 */
public class UpdateVersionService {
    private static volatile UpdateVersionService mUpdateVersionService;

    public static UpdateVersionService getUpdateVersionService() {

        if (mUpdateVersionService == null) {
            synchronized (UpdateVersionService.class) {
                if (mUpdateVersionService == null) {
                    mUpdateVersionService = new UpdateVersionService();
                }
            }
        }
        return mUpdateVersionService;
    }

    public Call getConfig(HashMap<String, Object> jpushRequest, final NetCallBack<UpdateVersionResponse> netCallBack) {
        // Runs synchronously on the caller's thread before the request is queued, so a loading
        // indicator can show at once.
        netCallBack.onNetStart();
        Call<String> configCall = ApiUpdateVersion.getInstance().getConfigFromServer(jpushRequest);
        configCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body and an empty body all count as failure.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    UpdateVersionResponse parsed;
                    try {
                        parsed = UpdateVersionResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(parsed);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }
        });
        // The caller gets the queued Call back, for example to cancel it.
        return configCall;
    }
}
