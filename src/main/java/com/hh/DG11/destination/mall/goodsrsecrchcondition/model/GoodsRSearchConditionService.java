/*
 * Runs the search-condition request asynchronously and turns its outcome into NetCallBack events.
 * getConfig signals start, gets a Call from ApiGoodsRSearchCondition and enqueues it, then reports
 * either a parsed GoodsRSearchConditionResponse or a failure carrying null.
 */
package com.hh.DG11.destination.mall.goodsrsecrchcondition.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsRSearchConditionService {
    private static volatile GoodsRSearchConditionService mGoodsRSearchConditionService = null;


    public static GoodsRSearchConditionService getGoodsRSearchConditionService() {
        if (mGoodsRSearchConditionService == null) {
            synchronized (GoodsRSearchConditionService.class) {
                if (mGoodsRSearchConditionService == null) {
                    mGoodsRSearchConditionService = new GoodsRSearchConditionService();
                }
            }
        }
        return mGoodsRSearchConditionService;
    }


    /**
     * 网络请求回调
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<GoodsRSearchConditionResponse> netCallBack) {

        // Fired synchronously before the request is built, so the caller sees the start event
        // before any result.
        netCallBack.onNetStart();

        Call<String> call = ApiGoodsRSearchCondition.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");

                // An unsuccessful HTTP status, a null body or an empty body all count as failure;
                // for example, a 500 reply goes to the else branch.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    GoodsRSearchConditionResponse data;
                    try {
                        data = GoodsRSearchConditionResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(data);
                } else {
                    netCallBack.onNetFail(null);
                }
            }
        });

        // The returned Call lets the caller cancel the pending request.
        return call;
    }
}
