/*
 * Sends the location fields in the caller's map as a "sendNearbyMessage" request and reports the
 * parsed UpDataLocationResponse, or a failure, to a NetCallBack. A single instance is created on
 * first use.
 */
package com.hh.DG11.utils.location.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传位置（国家、经纬度），服务器据此推送附近的实体店消息
 */
public class UpDataLocationService {
    /**
     * volatile so that threads skipping the lock in getUpDataLocationService see a fully built
     * instance.
     */
    private static volatile UpDataLocationService mUpDataLocationService;

    public static UpDataLocationService getUpDataLocationService() {
        // The outer check avoids the lock once the instance exists; the inner one stops two
        // threads that both saw null from each creating one.
        if (mUpDataLocationService == null) {
            synchronized (UpDataLocationService.class) {
                if (mUpDataLocationService == null) {
                    mUpDataLocationService = new UpDataLocationService();
                }
            }
        }
        return mUpDataLocationService;
    }

    /**
     * onNetStart runs at once on the caller's thread, before the request is queued; nothing is
     * returned, so the caller has no handle to cancel the request.
     */
    public void getConfig(HashMap<String, Object> hashMap, final NetCallBack<UpDataLocationResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiGenerator.getApiService().sendNearbyMessagePostRequest("sendNearbyMessage", hashMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful status with a non-empty body is parsed; every other outcome
                // reports onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    UpDataLocationResponse upDataLocationResponse;
                    try {
                        // A RuntimeException from parsing is caught, so a malformed body becomes
                        // onNetFail instead of an exception inside the callback.
                        upDataLocationResponse = UpDataLocationResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(upDataLocationResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
    }
}
