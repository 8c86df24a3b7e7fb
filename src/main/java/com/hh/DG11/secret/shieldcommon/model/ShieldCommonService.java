/*
 * Runs one request through ApiShieldCommon and reports to a NetCallBack. onNetStart fires on the
 * calling thread before the request is queued. When Retrofit answers, onNetFail or onNetSuccess is
 * called once on each path. Every failure passes null, so callers learn only that it failed, not
 * why. The queued Call is returned so a caller can cancel it.
 */
package com.hh.DG11.secret.shieldcommon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShieldCommonService {
    private static volatile ShieldCommonService mShieldCommonService;


    public static ShieldCommonService getShieldCommonService() {
        if (mShieldCommonService == null) {
            synchronized (ShieldCommonService.class) {
                if (mShieldCommonService == null) {
                    mShieldCommonService = new ShieldCommonService();
                }
            }
        }
        return mShieldCommonService;
    }

    public Call getConfig(final HashMap<String, Object> parameters,
                                  final NetCallBack<ShieldCommonResponse> callBack) {

        // Runs before enqueue, so a loading indicator is shown before any answer can arrive.
        callBack.onNetStart();
        Call<String> call = ApiShieldCommon.getInstance().getConfigFromServer(parameters);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and cancellation; the Throwable is not passed on.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An HTTP error status, a missing body and an empty string all count as failure,
                // so Gson is only given non-empty text.
                if (response == null || !response.isSuccessful() || response.body() == null
                        || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String string = response.body();
                    // A parse exception here is reported through onNetFail.
                    ShieldCommonResponse shieldCommonResponse;
                    try {
                        shieldCommonResponse = ShieldCommonResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(shieldCommonResponse);
                }
            }
        });
        // The raw Call is returned, so callers get no generic type check on it.
        return call;
    }
}
