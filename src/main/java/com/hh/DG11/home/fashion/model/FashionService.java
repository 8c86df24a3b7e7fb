/*
 * Sends the list request and turns its outcome into exactly one NetCallBack result after
 * onNetStart. onNetStart runs synchronously on the caller's thread before the request is queued;
 * onNetSuccess gets the parsed reply, and every other outcome ends in onNetFail(null).
 */
package com.hh.DG11.home.fashion.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FashionService {
    private static volatile FashionService mFashionService;

    public static FashionService getFashionService() {
        // Double-checked lazy singleton; the volatile field makes the instance fully built before
        // other threads can see it.
        if (mFashionService == null) {
            synchronized (FashionService.class) {
                if (mFashionService == null) {
                    mFashionService = new FashionService();
                }
            }
        }
        return mFashionService;
    }

    public Call getConfig(HashMap<String, Object> stringObjectHashMap, final NetCallBack<FashionResponse> netCallBack) {
        netCallBack.onNetStart();
        //执行拉取操作
        Call<String> configFromServer = ApiFashion.getInstance().getConfigFromServer(stringObjectHashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Cases reported as onNetFail(null): no response, a non-2xx status, a null or
                // empty body, and a body that is not valid JSON for FashionResponse.
                if (response == null) {
                    netCallBack.onNetFail(null);
                } else if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().equals("")) {
                        String responseStr = response.body();
                        // Parsing runs inside the callback, so malformed JSON is turned into
                        // onNetFail.
                        FashionResponse fashionResponse;
                        try {
                            fashionResponse = FashionResponse.objectFromData(responseStr);
                        } catch (Exception e) {
                            netCallBack.onNetFail(null);
                            return;
                        }
                        // Called outside the try, so an exception thrown by the view while
                        // handling success is not turned into onNetFail.
                        netCallBack.onNetSuccess(fashionResponse);
                    } else {
                        netCallBack.onNetFail(null);
                    }
                } else {
                    netCallBack.onNetFail(null);
                }
            }
        });
        // Returned so a caller could cancel the request; FashionPresenter ignores it.
        return configFromServer;
    }
}
