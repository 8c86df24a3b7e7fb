/*
 * Submits a praise-or-outcry request and turns the HTTP outcome into NetCallBack events. getConfig
 * calls onNetStart and then enqueues the Call from ApiGoodsDetailAddWordsPraiseOrBooing. Later it
 * reports one of two results: onNetSuccess with the parsed reply, or onNetFail with null. The Call
 * is returned so the caller can hold or cancel it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailAddWordsPraiseOrBooingService {
    /**
     * Volatile for the double-checked lock in the getter; the instance holds no other state.
     */
    private volatile static GoodsDetailAddWordsPraiseOrBooingService mGoodsDetailAddWordsPraiseOrBooingService = null;

    /**
     * 单例模式
     */
    public static GoodsDetailAddWordsPraiseOrBooingService getGoodsDetailAddWordsPraiseOrBooingService() {
        if (mGoodsDetailAddWordsPraiseOrBooingService == null) {
            synchronized (GoodsDetailAddWordsPraiseOrBooingService.class) {
                if (mGoodsDetailAddWordsPraiseOrBooingService == null) {
                    mGoodsDetailAddWordsPraiseOrBooingService = new GoodsDetailAddWordsPraiseOrBooingService();
                }
            }
        }
        return mGoodsDetailAddWordsPraiseOrBooingService;
    }


    /**
     * 向后台提交点赞或拍砖
     *
     * @param callBack 回调方法
     */
    public Call getConfig(final HashMap<String, Object> parms, final NetCallBack<GoodsDetailAddWordsPraiseOrBooingResponse> callBack) {
        // Called synchronously before the request is built, so the caller's loading state starts
        // first.
        callBack.onNetStart();
        Call<String> configFromServer = ApiGoodsDetailAddWordsPraiseOrBooing.getInstance().getConfigFromServer(parms);
        configFromServer.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body or an empty string all go to onNetFail, as does a
                // transport error in onFailure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String jsonString = response.body();
                    // A body that fails to parse is reported as failure.
                    GoodsDetailAddWordsPraiseOrBooingResponse goodsDetailAddWordsPraiseOrBooingResponse;
                    try {
                        goodsDetailAddWordsPraiseOrBooingResponse = GoodsDetailAddWordsPraiseOrBooingResponse.objectFromData(jsonString);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Reached only when Gson threw nothing; the success flag inside the reply is
                    // not checked here.
                    callBack.onNetSuccess(goodsDetailAddWordsPraiseOrBooingResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });

        return configFromServer;
    }
}
