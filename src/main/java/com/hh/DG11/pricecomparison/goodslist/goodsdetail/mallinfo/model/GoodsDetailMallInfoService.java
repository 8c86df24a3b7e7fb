/*
 * Runs the mall detail request and turns the raw String reply into a GoodsDetailMallInfoResponse.
 * The callback first gets onNetStart synchronously. It then gets exactly one of onNetSuccess or
 * onNetFail once the Retrofit call finishes. Every failure path passes null, so listeners learn
 * only that the request failed, not why.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailMallInfoService {

    /**
     * volatile singleton with double-checked locking; the class keeps no request state, so one
     * instance serves all callers.
     */
    private static volatile GoodsDetailMallInfoService mGoodsDetailMallInfoService;

    public static GoodsDetailMallInfoService getGoodsDetailMallInfoService() {
        if (mGoodsDetailMallInfoService == null) {
            synchronized (GoodsDetailMallInfoService.class) {
                if (mGoodsDetailMallInfoService == null) {
                    mGoodsDetailMallInfoService = new GoodsDetailMallInfoService();
                }
            }
        }
        return mGoodsDetailMallInfoService;
    }

    /**
     * 渠道商详情
     *
     * @return 请求call
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsDetailMallInfoResponse> callBack) {
        // Called before enqueue, so the view can show loading before any reply can arrive.
        callBack.onNetStart();
        Call<String> call = ApiGoodsDetailMallInfo.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A non-2xx status, a null body and an empty body are all treated as the same
                // failure.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String s = response.body();
                    GoodsDetailMallInfoResponse response1;
                    try {
                        // A parse exception becomes a failure, and the return keeps onNetSuccess
                        // from also firing.
                        response1 = GoodsDetailMallInfoResponse.objectFromData(s);
                    } catch (Exception e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(response1);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers transport errors and cancellation.
                callBack.onNetFail(null);
            }
        });
        // The call is returned so the caller can cancel it; the interface does not hand it back.
        return call;
    }

}
