/*
 * Lazily creates one shared instance that sends the config request asynchronously and turns the
 * outcome into NetCallBack calls. getConfig first signals onNetStart, then enqueues the Retrofit
 * call from ApiAccOrRef and returns it at once. The parsed AccOrRefResponse reaches onNetSuccess.
 * Transport errors, non-2xx codes, null or empty bodies and unparseable JSON all end in onNetFail
 * with a null argument.
 */
package com.hh.DG11.my.message.accorref.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccOrRefService {

    private static volatile AccOrRefService mAccOrRefService;

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static AccOrRefService getAccOrRefService() {

        if (mAccOrRefService == null) {

            synchronized (AccOrRefService.class) {

                if (mAccOrRefService == null) {
                    mAccOrRefService = new AccOrRefService();
                }
            }
        }

        return mAccOrRefService;
    }

    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<AccOrRefResponse> callBack) {
        // Runs on the caller's thread before the request is enqueued, so it happens ahead of any
        // result callback.
        callBack.onNetStart();

        Call<String> configFromServer = ApiAccOrRef.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An empty or null body is treated like a server error, so only non-empty text
                // reaches Gson.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {

                    String result = response.body();
                    AccOrRefResponse accOrRefResponse;
                    try {
                        accOrRefResponse = AccOrRefResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(accOrRefResponse);
                } else {

                    //这是服务器错误
                    callBack.onNetFail(null);
                }
            }
        });
        // The returned Call lets the caller cancel the pending request.
        return configFromServer;
    }

}
