/*
 * Singleton that runs the request asynchronously and reports to a NetCallBack. onNetStart fires on
 * the calling thread before the request is enqueued. After that, exactly one of two calls follows:
 * onNetSuccess with the parsed response, or onNetFail with null.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadingSelectCountryService {
    private static volatile UpLoadingSelectCountryService mUpLoadingSelectCountryService = null;

    public static UpLoadingSelectCountryService getUpLoadingSelectCountryService() {
        if (mUpLoadingSelectCountryService == null) {
            synchronized (UpLoadingSelectCountryService.class) {
                if (mUpLoadingSelectCountryService == null) {
                    mUpLoadingSelectCountryService = new UpLoadingSelectCountryService();
                }
            }
        }
        return mUpLoadingSelectCountryService;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. callBack must be non-null, because
     * onNetStart is invoked before any request work.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<UpLoadingSelectCountryResponse> callBack) {
        callBack.onNetStart();
        Call<String> configFromServer = ApiUpLoadingSelectCountry.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Success needs a 2xx status and a body that is neither null nor empty. An error
                // status such as 404, or an empty body, goes to onNetFail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    UpLoadingSelectCountryResponse upLoadingSelectCountryResponse;
                    try {
                        upLoadingSelectCountryResponse = UpLoadingSelectCountryResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(upLoadingSelectCountryResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

        });
        return configFromServer;
    }
}
