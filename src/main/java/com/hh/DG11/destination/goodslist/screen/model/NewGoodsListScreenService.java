/*
 * Sends the filter-options request and turns its outcome into NetCallBack events. getConfig
 * reports onNetStart right away and enqueues the Call from ApiNewGoodsListScreen. Later it calls
 * exactly one of onNetSuccess with the parsed reply or onNetFail with null. The returned Call lets
 * the caller cancel the request.
 */
package com.hh.DG11.destination.goodslist.screen.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewGoodsListScreenService {
    private volatile static NewGoodsListScreenService mNewGoodsListScreenService;
    public static NewGoodsListScreenService getNewGoodsListScreenService() {
        if (mNewGoodsListScreenService == null) {
            synchronized (NewGoodsListScreenService.class) {
                if (mNewGoodsListScreenService == null) {
                    mNewGoodsListScreenService = new NewGoodsListScreenService();
                }
            }
        }
        return mNewGoodsListScreenService;
    }
    /**
     * onNetStart runs on the calling thread before the request is queued, so the callback must be
     * ready to use at once.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<NewGoodsListScreenResponse> callback) {
        callback.onNetStart();
        Call<String> listCall = ApiNewGoodsListScreen.getInstance().getConfigFromServer(map);
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation both end here; the Throwable is not passed on.
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A non-2xx status, a null body or an empty body all count as failure. A body that
                // is not JSON is also reported as failure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String reStr = response.body();
                    NewGoodsListScreenResponse configResponse;
                    try {
                        configResponse = NewGoodsListScreenResponse.objectFromData(reStr);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    // A reply whose success field is false still arrives here; only transport,
                    // HTTP status and parsing decide between success and failure.
                    callback.onNetSuccess(configResponse);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        return listCall;
    }

}
