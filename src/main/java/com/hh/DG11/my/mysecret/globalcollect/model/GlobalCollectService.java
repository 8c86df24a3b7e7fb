/*
 * Sends the collect list request asynchronously and reports the outcome through a NetCallBack,
 * parsing the body as GlobalExposurePageListByMemberIdResponse. getConfig reports start, enqueues
 * the Call from ApiGlobalCollect, and returns it so the caller can cancel it.
 */
package com.hh.DG11.my.mysecret.globalcollect.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalCollectService {
    private static volatile GlobalCollectService mGlobalCollectService;


    public static GlobalCollectService getGlobalCollectService() {
        if (mGlobalCollectService == null) {
            synchronized (GlobalCollectService.class) {
                if (mGlobalCollectService == null) {
                    mGlobalCollectService = new GlobalCollectService();
                }
            }
        }
        return mGlobalCollectService;
    }

    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<GlobalExposurePageListByMemberIdResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> call = ApiGlobalCollect.getInstance().getConfigFromServer(hashMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors such as no connection or a timeout report failure with a null
                // object, so callers cannot tell causes apart.
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Checks run left to right, so body() is compared with "" only once it is known to
                // be non-null; a 404 or 500 fails at isSuccessful.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    netCallBack.onNetFail(null);
                } else {
                    String json = response.body();
                    GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse;
                    try {
                        // A RuntimeException from parsing is turned into a failure callback and
                        // the method returns, so success is reported only for a parsed object.
                        globalExposurePageListByMemberIdResponse = GlobalExposurePageListByMemberIdResponse.objectFromData(json);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(globalExposurePageListByMemberIdResponse);
                }
            }
        });
        return call;
    }
}
