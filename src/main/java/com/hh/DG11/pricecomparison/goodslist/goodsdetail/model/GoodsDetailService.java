/*
 * Sends the goods detail request built by ApiGoodsDetail and maps the asynchronous Retrofit result
 * to NetCallBack calls: onNetStart before queuing, then onNetSuccess with the Gson-parsed
 * GoodsDetailResponse or onNetFail with null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailService {
    private static volatile GoodsDetailService mGoodsDetailService;

    public static GoodsDetailService getGoodsDetailService() {
        if (mGoodsDetailService == null) {
            synchronized (GoodsDetailService.class) {
                if (mGoodsDetailService == null) {
                    mGoodsDetailService = new GoodsDetailService();
                }
            }
        }
        return mGoodsDetailService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsDetailResponse> callBack) {
        // Runs on the calling thread before the request is queued.
        callBack.onNetStart();

        // ApiGoodsDetail removes mallId from params here, so the map no longer holds it after this
        // call returns.
        Call<String> call = ApiGoodsDetail.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx status, null body and empty body are all treated as failure, with the
                // error body ignored.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();
                    // Malformed JSON is reported through onNetFail.
                    GoodsDetailResponse goodsDetailResponse;
                    try {
                        goodsDetailResponse = GoodsDetailResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Delivered without checking the response's success flag.
                    callBack.onNetSuccess(goodsDetailResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
