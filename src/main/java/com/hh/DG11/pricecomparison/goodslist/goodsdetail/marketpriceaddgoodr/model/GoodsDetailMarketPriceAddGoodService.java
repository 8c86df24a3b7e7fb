/*
 * Sends the market-price request through ApiGoodsDetailMarketPriceAddGood and turns the
 * asynchronous Retrofit result into NetCallBack calls: onNetStart first, then exactly one of
 * onNetSuccess with the parsed body or onNetFail with null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailMarketPriceAddGoodService {
    private static volatile GoodsDetailMarketPriceAddGoodService mGoodsDetailMarketPriceAddGoodService;

    public static GoodsDetailMarketPriceAddGoodService getGoodsDetailMarketPriceAddGoodService() {
        if (mGoodsDetailMarketPriceAddGoodService == null) {
            synchronized (GoodsDetailMarketPriceAddGoodService.class) {
                if (mGoodsDetailMarketPriceAddGoodService == null) {
                    mGoodsDetailMarketPriceAddGoodService = new GoodsDetailMarketPriceAddGoodService();
                }
            }
        }
        return mGoodsDetailMarketPriceAddGoodService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsDetailMarketPriceAddGoodResponse> callBack) {
        // Called synchronously before the request is queued, so a presenter can show loading
        // before any result arrives.
        callBack.onNetStart();
        Call<String> call = ApiGoodsDetailMarketPriceAddGood.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // The Throwable is dropped, so callers cannot tell a network error from a bad
                // response.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An HTTP error status, a missing body or an empty body all count as failure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    // A malformed body is reported through onNetFail.
                    GoodsDetailMarketPriceAddGoodResponse bean;
                    try {
                        bean = GoodsDetailMarketPriceAddGoodResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // The bean is delivered even when its success flag is false; checking that
                    // flag is left to the callback.
                    callBack.onNetSuccess(bean);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
