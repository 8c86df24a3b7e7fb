/*
 * Sends the all-brands request and turns its outcome into callbacks. getConfig signals onNetStart,
 * queues the Retrofit call built by ApiAllBrand, and on completion passes either a parsed
 * AllBrandResponse to onNetSuccess or null to onNetFail. The Call is returned so the caller can
 * cancel it.
 */
package com.hh.DG11.destination.mall.brand.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBrandService {

    /**
     * Volatile so that the double-checked lock in getAllBrandService publishes a fully constructed
     * instance.
     */
    private volatile static AllBrandService mAllBrandService;

    public static AllBrandService getAllBrandService() {
        if (mAllBrandService == null) {
            synchronized (AllBrandService.class) {
                if (mAllBrandService == null) {
                    mAllBrandService = new AllBrandService();
                }
            }
        }
        return mAllBrandService;
    }

    /**
     * onNetStart runs synchronously on the caller's thread before anything is queued; the success
     * or failure callback arrives later, asynchronously.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<AllBrandResponse> callBack) {
        callBack.onNetStart();
        Call<String> config = ApiAllBrand.getInstance().getConfigFromServer(params);
        config.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Empty or null bodies count as failure, so Gson is never handed an empty string.
                // A 2xx response with a malformed body is reported through onNetFail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    AllBrandResponse configResponse;
                    try {
                        configResponse = AllBrandResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(configResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return config;
    }
}
