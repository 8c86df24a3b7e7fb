/*
 * Sends the update-supplier-code request asynchronously and reports the outcome through a
 * NetCallBack. getConfig calls onNetStart on the calling thread before the call is built, then
 * enqueues the call and returns it. Retrofit then delivers either onResponse or onFailure, and
 * each path ends in exactly one of onNetSuccess or onNetFail. Failures never carry a payload:
 * onNetFail always receives null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailUpdateUpcService {

    private static volatile GoodsDetailUpdateUpcService mGoodsDetailUpdateUpcService;

    public static GoodsDetailUpdateUpcService getGoodsDetailUpdateUpcService() {

        if (mGoodsDetailUpdateUpcService == null) {
            synchronized (GoodsDetailUpdateUpcService.class) {
                if (mGoodsDetailUpdateUpcService == null) {
                    mGoodsDetailUpdateUpcService = new GoodsDetailUpdateUpcService();
                }
            }
        }
        return mGoodsDetailUpdateUpcService;
    }

    public Call getConfig(HashMap<String, Object> params,
                          final NetCallBack<GoodsDetailUpdateUpcResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiGoodsDetailUpdateUpc.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call,
                                   Response<String> response) {
                Log.d("A","A");
                // An unsuccessful status and a missing or empty body all count as failure; the
                // null check comes before equals so an absent body cannot throw.
                if (response == null || !response.isSuccessful() || response.body() == null ||
                        response.body().equals(""))
                {
                    callback.onNetFail(null);
                    return;
                }
                String body = response.body();
                // Malformed JSON is reported through onNetFail.
                GoodsDetailUpdateUpcResponse configResponse;
                try {
                    configResponse = GoodsDetailUpdateUpcResponse.objectFromData(body);
                } catch (RuntimeException e) {
                    callback.onNetFail(null);
                    return;
                }
                callback.onNetSuccess(configResponse);
            }
            // Network errors are reported the same way as bad responses, with a null payload.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }

}
