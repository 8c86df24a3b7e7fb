/*
 * Runs the detail request asynchronously and turns its outcome into NetCallBack events. getConfig
 * fires onNetStart synchronously, takes a Call from ApiGlobalExposureDetail, enqueues it and
 * returns that Call at once so the caller can cancel it. Later one of two events is reported:
 * onNetSuccess with the parsed GlobalExposureDetailResponse, or onNetFail, always with null.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalExposureDetailService {
    /**
     * Created lazily with double-checked locking; volatile keeps a thread that skips the lock from
     * seeing a half-built object.
     */
    private static volatile GlobalExposureDetailService mGlobalExposureDetailService = null;
    public static GlobalExposureDetailService getGlobalExposureDetailService() {
        if (mGlobalExposureDetailService == null) {
            synchronized (GlobalExposureDetailService.class) {
                if (mGlobalExposureDetailService == null) {
                    mGlobalExposureDetailService = new GlobalExposureDetailService();
                }
            }
        }
        return mGlobalExposureDetailService;
    }
    /**
     * callBack must be non-null, since it is used before the request is even created. A cancelled
     * call reaches onFailure, so cancelling still ends in onNetFail.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GlobalExposureDetailResponse> callBack){
        callBack.onNetStart();
        Call<String> call = ApiGlobalExposureDetail.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is dropped, so timeouts, network errors and cancellation all look
                // the same to the callback.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // An empty or missing body counts as a failure
                if (response != null && response.isSuccessful() && response.body()!= null&& !response.body().equals("")) {
                    String msgBody = response.body();
                    // Malformed JSON makes Gson throw here; that is reported through onNetFail.
                    GlobalExposureDetailResponse message;
                    try {
                        message = GlobalExposureDetailResponse.objectFromData(msgBody);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(message);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call ;
    }
}
