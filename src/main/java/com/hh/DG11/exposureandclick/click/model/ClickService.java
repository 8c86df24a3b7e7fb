/*
 * Singleton that enqueues the click call from ApiClick and turns the raw string reply into a
 * ClickResponse for a NetCallBack. onNetStart fires synchronously before the request is built.
 * Exactly one of onNetSuccess or onNetFail follows later from Retrofit's callback. Failures always
 * pass null, never a partial response.
 */
package com.hh.DG11.exposureandclick.click.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClickService {
    private static volatile ClickService mClickService;

    /**
     * Same double-checked locking as ApiClick; the volatile field makes the published instance
     * visible to all threads.
     */
    public static ClickService getClickService(){
        if (mClickService == null){
            synchronized (ClickService.class){
                if (mClickService == null){
                    mClickService = new ClickService();
                }
            }
        }
        return mClickService;
    }

    public Call getConfig(HashMap<String,Object> hashMap, final NetCallBack<ClickResponse> callback) {
        callback.onNetStart();
        Call<String> configFromServer = ApiClick.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // An HTTP error status, a missing body or an empty string counts as failure before
                // any parsing.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String message = response.body();
                    ClickResponse clickResponse;
                    try {
                        clickResponse = ClickResponse.objectFromData(message);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(clickResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        // Returned so the caller can cancel the in-flight request.
        return configFromServer;
    }

}
