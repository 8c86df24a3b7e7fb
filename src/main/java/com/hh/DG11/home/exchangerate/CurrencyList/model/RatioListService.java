/*
 * Runs the ratio list request asynchronously and reports the outcome through a NetCallBack.
 * onNetStart is called synchronously before the call is queued. Exactly one of onNetSuccess or
 * onNetFail follows when Retrofit delivers the result. A network error, an unsuccessful status, a
 * null or empty body, or a parse error all end in onNetFail(null).
 */
package com.hh.DG11.home.exchangerate.CurrencyList.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatioListService {
    private volatile static RatioListService mRatioListService;
    public static RatioListService getRatioListService(){
        if (mRatioListService == null){
            synchronized (RatioListService.class){
                if (mRatioListService == null){
                    mRatioListService = new RatioListService();
                }
            }
        }
        return mRatioListService;
    }
    /**
     * Returns the enqueued call, so the caller keeps a handle to it, for example to cancel it.
     */
    public Call getConfig(
            HashMap<String, Object> params,
            final NetCallBack<RatioListResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiRatioList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                if (response != null && response.isSuccessful()
                        && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    //解析body
                    RatioListResponse result;
                    // Parse failures are caught here so that a malformed body is reported through
                    // onNetFail rather than thrown out of the Retrofit callback.
                    try {
                        result = RatioListResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(result);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        return call;
    }
}
