/*
 * Runs the topic-list request and turns its outcome into NetCallBack events. getConfig calls
 * onNetStart at once, then enqueues the Retrofit call. Later it reports either onNetSuccess with
 * the parsed response, or onNetFail for a transport error, a non-2xx status, an empty body or
 * unparsable JSON. A single lazily created instance is shared.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalListByThemeService {
    private static volatile GlobalListByThemeService mGlobalListByThemeService;

    public static GlobalListByThemeService getGlobalListByThemeService() {

        if (mGlobalListByThemeService == null) {
            synchronized (GlobalListByThemeService.class) {
                if (mGlobalListByThemeService == null) {
                    mGlobalListByThemeService = new GlobalListByThemeService();
                }
            }
        }


        return mGlobalListByThemeService;
    }

    /**
     * Returns the enqueued call so the caller can cancel it; Retrofit then reports the cancel
     * through onFailure, which ends in onNetFail.
     */
    public Call getConfig(final HashMap<String, Object> hash, final NetCallBack<GlobalListByThemeResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiGlobalListByTheme.getInstance().getConfigFromServer(hash);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> callServer, Throwable t) {
                // The Throwable is dropped; listeners only learn that the request failed.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> callServer, Response<String> responseRetrofit) {
                Log.d("A", "A");
                // A non-2xx status, a null body and an empty string body each count as failure.
                if (responseRetrofit == null || !responseRetrofit.isSuccessful() ||
                        (responseRetrofit.body() == null ||
                                responseRetrofit.body().equals(""))) {
                    callBack.onNetFail(null);
                    return;
                }
                String response = responseRetrofit.body();
                // A non-JSON body is reported through onNetFail.
                GlobalListByThemeResponse globalListByThemeResponse;
                try {
                    globalListByThemeResponse = GlobalListByThemeResponse.objectFromData(response);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                // Called whenever the JSON parses, whatever the envelope's success field holds.
                callBack.onNetSuccess(globalListByThemeResponse);
            }
        });
        return call;
    }
}
