/*
 * Singleton that runs the mall index request and turns its raw string body into a MallResponse for
 * a NetCallBack. getConfig reports the start synchronously, enqueues the call built by ApiMall,
 * and later reports exactly one of success or failure. Failures always carry null, so callers
 * cannot read a server message from them. The returned Call lets the caller cancel the request.
 */
package com.hh.DG11.destination.mall.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallService {

    private static volatile MallService mMallService;

    public static MallService getMallService() {
        if (mMallService == null) {
            synchronized (MallService.class) {
                if (mMallService == null) {
                    mMallService = new MallService();
                }
            }
        }
        return mMallService;
    }


    public Call getConfig(HashMap<String, Object> map, final NetCallBack<MallResponse> callBack) {
        // onNetStart fires before the request is enqueued, on the caller's thread, so the loading
        // state is set before any response can arrive.
        callBack.onNetStart();
        Call<String> call = ApiMall.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a missing body or an empty body all count as failure, the same
                // as a network error.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String bodyStr = response.body();
                    // A malformed body makes Gson throw here, and is then reported through
                    // onNetFail.
                    MallResponse body;
                    try {
                        body = MallResponse.objectFromData(bodyStr);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(body);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
