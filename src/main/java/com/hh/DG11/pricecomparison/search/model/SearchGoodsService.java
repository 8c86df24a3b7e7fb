/*
 * Sends the goods search request and turns the raw string reply into a GoodsListResponse for a
 * NetCallBack. getConfig calls onNetStart before the request, enqueues the call, then reports
 * either onNetSuccess with the parsed object or onNetFail with null. The Call is returned so the
 * caller can cancel it.
 */
package com.hh.DG11.pricecomparison.search.model;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//搜索商品
public class SearchGoodsService {

    private static volatile SearchGoodsService mSearchGoodsService;

    public static SearchGoodsService getSearchGoodsService() {
        if (mSearchGoodsService == null) {
            synchronized (SearchGoodsService.class) {
                if (mSearchGoodsService == null) {
                    mSearchGoodsService = new SearchGoodsService();
                }
            }
        }
        return mSearchGoodsService;
    }

    /**
     * 获取配置
     *
     * @param mHashMap
     * @param callBack
     * @return
     */
    public Call getConfig(HashMap<String, Object> mHashMap, final NetCallBack<GoodsListResponse> callBack) {
        Call<String> mCall;
        // Runs on the calling thread, before the request is even built.
        callBack.onNetStart();
        mCall = ApiSearchGoods.getInstance().getConfigFromServer(mHashMap);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status, a null body and an empty body all count as failure.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String string = response.body();
                    GoodsListResponse goodsListResponse;
                    try {
                        goodsListResponse = GoodsListResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(goodsListResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and transport errors report failure with null too.
                callBack.onNetFail(null);
            }
        });
        return mCall;
    }
}
