/*
 * Runs the search page-list request asynchronously and reports the result through a NetCallBack.
 * getConfig signals start, takes a Call from ApiGoodsRSearchPageList and enqueues it. It then
 * parses the string body into GoodsRPageListResponse, a bean from the goodsrpagelist model
 * package.
 */
package com.hh.DG11.destination.mall.goodsrsecrchpagelist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsRSearchPageListService {
    private static volatile GoodsRSearchPageListService mGoodsRSearchPageListService = null;


    public static GoodsRSearchPageListService getGoodsRSearchPageListService() {
        if (mGoodsRSearchPageListService == null) {
            synchronized (GoodsRSearchPageListService.class) {
                if (mGoodsRSearchPageListService == null) {
                    mGoodsRSearchPageListService = new GoodsRSearchPageListService();
                }
            }
        }
        return mGoodsRSearchPageListService;
    }


    /**
     * 网络请求回调
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<GoodsRPageListResponse> netCallBack) {

        // Called before the request is created, so the start event comes before any success or
        // failure.
        netCallBack.onNetStart();

        Call<String> call = ApiGoodsRSearchPageList.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");

                // A non-2xx status, a null body or an empty string body is treated as failure and
                // reported with null.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    GoodsRPageListResponse bean;
                    try {
                        bean = GoodsRPageListResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(bean);
                } else {
                    netCallBack.onNetFail(null);
                }
            }
        });

        // The returned Call lets the caller cancel the pending request.
        return call;
    }
}
