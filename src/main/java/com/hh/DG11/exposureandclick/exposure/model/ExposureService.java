/*
 * Singleton that enqueues the exposure call from ApiExposure and parses the raw string reply into
 * an ExposureResponse for a NetCallBack. onNetStart runs synchronously before the call is created.
 * Afterwards Retrofit invokes the callback, which ends in exactly one of onNetSuccess or
 * onNetFail. Every failure path passes null.
 */
package com.hh.DG11.exposureandclick.exposure.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExposureService {
    private static volatile ExposureService mExposureService;

    public static ExposureService getExposureService(){
        if (mExposureService == null){
            synchronized (ExposureService.class){
                if (mExposureService == null){
                    mExposureService = new ExposureService();
                }
            }
        }
        return mExposureService;
    }

    public Call getConfig(HashMap<String,Object> hashMap, final NetCallBack<ExposureResponse> callback) {
        callback.onNetStart();
        Call<String> configFromServer = ApiExposure.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status, a null body or an empty string is treated as failure without
                // parsing.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String message = response.body();
                    ExposureResponse bean;
                    // Gson parse errors are runtime exceptions; catching them turns bad JSON into
                    // onNetFail instead of letting the exception propagate out of onResponse.
                    try {
                        bean = ExposureResponse.objectFromData(message);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(bean);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return configFromServer;
    }

}
