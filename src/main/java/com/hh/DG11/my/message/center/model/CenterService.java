/*
 * Singleton that runs the message-center request and turns its outcome into NetCallBack events.
 * getConfig signals start at once and enqueues the call from ApiCenter. When the reply arrives, it
 * reports either success with a parsed CenterResponse or failure with null. A transport error, an
 * HTTP error, an empty body and bad JSON all give the same onNetFail(null).
 */
package com.hh.DG11.my.message.center.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterService {

    private volatile static CenterService mCenterService;

    public static CenterService getCenterService() {
        if (mCenterService == null) {
            synchronized (CenterService.class) {
                if (mCenterService == null) {
                    mCenterService = new CenterService();
                }
            }
        }
        return mCenterService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<CenterResponse> callBack) {
        // Fires on the caller's thread before the request is even built, so the view can show
        // loading first.
        callBack.onNetStart();
        Call<String> call = ApiCenter.getInstance().getConfigFromServer(map);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body or an empty string all count as failure without
                // any attempt to parse.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String str = response.body();
                    CenterResponse result;
                    // Catching parse errors here turns a bad payload into onNetFail, and the
                    // return keeps onNetSuccess from also firing.
                    try {
                        result = CenterResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(result);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // Returned so the caller can cancel the in-flight request.
        return call;
    }
}
