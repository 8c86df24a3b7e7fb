/*
 * Runs the store-detail request asynchronously and reports the outcome through a NetCallBack.
 * getConfig signals onNetStart synchronously and enqueues the Retrofit call. Later it calls
 * exactly one of onNetSuccess or onNetFail, from the response callback or the failure callback.
 * The Call is returned so a caller can cancel it.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysicalStoreDetailService {

    /**
     * Volatile so that the double-checked lock in the getter publishes one fully built instance.
     */
    private static volatile PhysicalStoreDetailService mPhysicalStoreDetailService;

    public static PhysicalStoreDetailService getPhysicalStoreDetailService() {
        if (mPhysicalStoreDetailService == null) {
            synchronized (PhysicalStoreDetailService.class) {
                if (mPhysicalStoreDetailService == null) {
                    mPhysicalStoreDetailService = new PhysicalStoreDetailService();
                }
            }
        }
        return mPhysicalStoreDetailService;
    }

    public Call getConfig(HashMap<String,Object> param, final NetCallBack<PhysicalStoreDetailResponse> callback) {
        callback.onNetStart();
        Call<String> configFromServer = ApiPhysicalStoreDetail.getInstance().getConfigFromServer(param);
        //进行网络请求
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A null, unsuccessful, or empty body is reported as a failure. A body that
                // cannot be parsed is reported as a failure too.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String jsonString = response.body();
                    PhysicalStoreDetailResponse physicalStoreDetailResponse;
                    try {
                        physicalStoreDetailResponse = PhysicalStoreDetailResponse.objectFromData(jsonString);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    // Success here only means the body parsed. The envelope's own success flag is
                    // left for the view to check.
                    callback.onNetSuccess(physicalStoreDetailResponse);
                } else {
                    callback.onNetFail(null);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors such as no connection land here. The Throwable is not passed
                // on, so every failure reaches the caller as onNetFail(null).
                callback.onNetFail(null);
            }
        });
        return configFromServer;
    }
}
