/*
 * Singleton that starts the system message list request and reports through NetCallBack. It calls
 * onNetStart synchronously, then one of onNetSuccess or onNetFail once the call finishes. Empty,
 * non-2xx or unparsable replies and transport failures all become onNetFail(null). The returned
 * Call lets the caller cancel the request.
 */
package com.hh.DG11.my.message.system.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the system message list request and hands the parsed reply to the callback.
 */
public class SystemService {
    private static volatile SystemService mSystemService;

    /**
     * Double-checked locking: the volatile field makes the constructed instance visible to other
     * threads, and the lock runs only while it is still null.
     */
    public static SystemService getSystemService() {
        if (mSystemService == null) {
            synchronized (SystemService.class) {
                if (mSystemService == null) {
                    mSystemService = new SystemService();
                }
            }
        }
        return mSystemService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<SystemResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiSystem.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx reply with an empty body also counts as failure, so onNetSuccess only ever
                // receives parsed data.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callback.onNetFail(null);
                } else {
                    SystemResponse data;
                    try {
                        data = SystemResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(data);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }
}
