/*
 * Sends the buy-goods list request asynchronously and reports each run through NetCallBack.
 * onNetStart comes first, then either onNetSuccess with the parsed response or onNetFail with
 * null. The caller's callback is shared across both steps. A single shared instance is created
 * lazily.
 */
package com.hh.DG11.my.message.buygoods.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyGoodsService {
    private static volatile BuyGoodsService mBuyGoodsService;

    public static BuyGoodsService getBuyGoodsService() {
        if (mBuyGoodsService == null) {
            synchronized (BuyGoodsService.class) {
                if (mBuyGoodsService == null) {
                    mBuyGoodsService = new BuyGoodsService();
                }
            }
        }
        return mBuyGoodsService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<BuyGoodsResponse> callback) {
        // Called synchronously before the request is queued, so the caller sees the start before
        // any result.
        callback.onNetStart();
        Call<String> call = ApiBuyGoods.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A missing response, an unsuccessful status, a null body or an empty body all
                // count as failure.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callback.onNetFail(null);
                } else {
                    String result = response.body();
                    // A body that cannot be parsed is reported as failure.
                    BuyGoodsResponse parsed;
                    try {
                        parsed = BuyGoodsResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(parsed);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancelled calls also report failure, with no response object.
                callback.onNetFail(null);
            }
        });
        // The returned call lets the caller cancel the request.
        return call;
    }

}
