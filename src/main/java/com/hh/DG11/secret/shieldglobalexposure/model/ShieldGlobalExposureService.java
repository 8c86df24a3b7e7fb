/*
 * Runs one exposure request through ApiShieldGlobalExposure and reports to a NetCallBack.
 * onNetStart fires on the calling thread before the request is queued. When Retrofit answers, each
 * path calls onNetFail or onNetSuccess once. Failures always pass null, so callers cannot tell a
 * network error from a bad status, an empty body or unparsable text. The queued Call is returned
 * so the caller can cancel it.
 */
package com.hh.DG11.secret.shieldglobalexposure.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShieldGlobalExposureService {
    private static volatile ShieldGlobalExposureService mShieldGlobalExposureService;


    public static ShieldGlobalExposureService getShieldGlobalExposureService() {
        // Double-checked locking on the volatile field, so concurrent first calls share one
        // service object.
        if (mShieldGlobalExposureService == null) {
            synchronized (ShieldGlobalExposureService.class) {
                if (mShieldGlobalExposureService == null) {
                    mShieldGlobalExposureService = new ShieldGlobalExposureService();
                }
            }
        }
        return mShieldGlobalExposureService;
    }

    public Call getConfig(final HashMap<String, Object> parameters,
                                  final NetCallBack<ShieldGlobalExposureResponse> callBack) {

        // Called before enqueue, so the caller's start handling always comes before any result.
        callBack.onNetStart();
        Call<String> call = ApiShieldGlobalExposure.getInstance().getConfigFromServer(parameters);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and cancellation; the Throwable is dropped.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A null response, a non-2xx status, a missing body or an empty string all go to
                // onNetFail before parsing is tried.
                if (response == null || !response.isSuccessful() || response.body() == null
                        || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String string = response.body();
                    // If parsing throws here, onNetFail is called, so a caller waiting on one still
                    // hears back.
                    ShieldGlobalExposureResponse shieldGlobalExposureResponse;
                    try {
                        shieldGlobalExposureResponse = ShieldGlobalExposureResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(shieldGlobalExposureResponse);
                }
            }
        });
        // The raw Call is returned; cancelling it may still end in onFailure, which calls
        // onNetFail.
        return call;
    }
}
