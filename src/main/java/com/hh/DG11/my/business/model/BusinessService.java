/*
 * Singleton that runs the business request and turns the raw reply into callback events. getConfig
 * signals onNetStart at once, enqueues the Retrofit call and returns it so the caller could cancel
 * it. The reply later becomes either onNetSuccess with a parsed BusinessResponse or onNetFail with
 * null.
 */
package com.hh.DG11.my.business.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessService {
    private static volatile BusinessService mBusinessService;

    public static BusinessService getBusinessService() {
        if (mBusinessService == null) {
            synchronized (BusinessService.class) {
                if (mBusinessService == null) {
                    mBusinessService = new BusinessService();
                }
            }
        }
        return mBusinessService;
    }

    public Call getConfig(HashMap<String, Object> param, final NetCallBack<BusinessResponse> callBack) {
        // Fires synchronously on the calling thread before the request is even built, so the
        // loading indicator shows first.
        callBack.onNetStart();
        Call<String> call = ApiBusiness.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Success needs an HTTP 2xx status and a non-empty body; an error status, a null
                // body or an empty string all take the failure branch.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String result = response.body();
                    // A body that is not valid JSON is reported as a failure with null data.
                    BusinessResponse data;
                    try {
                        data = BusinessResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
