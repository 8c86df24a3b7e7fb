/*
 * Starts the hot goods list request asynchronously and reports it to a NetCallBack. onNetStart
 * runs synchronously, before the call is queued. After that, onNetSuccess or onNetFail fires from
 * Retrofit's callback. The raw string body is parsed into a GoodsListResponse only on success, and
 * every failure path passes null to onNetFail.
 */
package com.hh.DG11.home.hotgoodslist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:商品排行的Service
 */
public class HotGoodsListService {

    private static volatile HotGoodsListService mHotGoodsListService = null;

    public static HotGoodsListService getHotGoodsListService() {
        if (mHotGoodsListService == null) {
            synchronized (HotGoodsListService.class) {
                if (mHotGoodsListService == null) {
                    mHotGoodsListService = new HotGoodsListService();
                }
            }
        }
        return mHotGoodsListService;
    }

    /**
     * Returns the enqueued call so the caller can cancel it. The callback must be non-null,
     * because onNetStart is invoked before anything else.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsListResponse> callBack) {
        // 回调onNetStart
        callBack.onNetStart();
        Call<String> call = ApiHotGoodsList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A null or empty body counts as a failure, just like a non-successful status, so
                // parsing is only tried on non-empty text.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    GoodsListResponse goodsListResponse;
                    // A parse error becomes onNetFail instead of escaping the callback. The return
                    // stops onNetSuccess from also running.
                    try {
                        goodsListResponse = GoodsListResponse.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(goodsListResponse);
                } else {
                    // 回调 onNetFail
                    // response的内容 报错了或者 response body的内容异常
                    // body是一个字符串
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure 一般是网络异常。
                // 回调 onNetFail
                callBack.onNetFail(null);
            }
        });
        return call;
    }

}
