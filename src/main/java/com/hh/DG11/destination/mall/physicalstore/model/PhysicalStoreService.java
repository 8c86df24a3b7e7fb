/*
 * Runs the physical store request asynchronously and reports the outcome through a NetCallBack.
 * getConfig calls onNetStart, enqueues the call from ApiPhysicalStore, and returns that call so
 * the caller can cancel it. Each finished request ends in exactly one of onNetSuccess, with the
 * parsed reply, or onNetFail, with null.
 */
package com.hh.DG11.destination.mall.physicalstore.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysicalStoreService {
    private volatile static PhysicalStoreService mPhysicalStoreService;

    public static PhysicalStoreService getPhysicalStoreService() {
        if (mPhysicalStoreService == null) {
            synchronized (PhysicalStoreService.class) {
                if (mPhysicalStoreService == null) {
                    mPhysicalStoreService = new PhysicalStoreService();
                }
            }
        }
        return mPhysicalStoreService;
    }

    public Call getConfig(HashMap<String,Object> mRequestMap, final NetCallBack<PhysicalStoreResponse> callBack) {
        // Called synchronously, before the request is built or sent.
        callBack.onNetStart();
        Call<String> mCall = ApiPhysicalStore.getInstance().getConfigFromServer(mRequestMap);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A missing reply, a non-2xx status, a null body or an empty body each count as
                // failure.
                if (response == null || !response.isSuccessful() || response.body() == null ||response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String result = response.body();
                // Malformed JSON is reported through onNetFail.
                PhysicalStoreResponse mPhysicalStoreResponse;
                try {
                    mPhysicalStoreResponse = PhysicalStoreResponse.objectFromData(result);
                } catch (Exception e) {
                    callBack.onNetFail(null);
                    return;
                }
                // Reached only after parsing succeeds; the reply's success flag is not looked at
                // here.
                callBack.onNetSuccess(mPhysicalStoreResponse);
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancelled calls arrive here and are reported as failure.
                callBack.onNetFail(null);
            }
        });
        return mCall;
    }
}
