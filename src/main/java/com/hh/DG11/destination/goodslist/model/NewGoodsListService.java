/*
 * Runs the goods-list request asynchronously and turns its outcome into NetCallBack events.
 * onNetStart fires before the request is queued, then exactly one of onNetSuccess with the parsed
 * reply or onNetFail follows. The shared instance holds no state, so concurrent requests don't
 * interfere with each other.
 */
package com.hh.DG11.destination.goodslist.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewGoodsListService {
    private static volatile NewGoodsListService mNewGoodsListService;

    public static NewGoodsListService getNewGoodsListService() {
        if (mNewGoodsListService == null) {
            synchronized (NewGoodsListService.class) {
                if (mNewGoodsListService == null) {
                    mNewGoodsListService = new NewGoodsListService();
                }
            }
        }
        return mNewGoodsListService;
    }

    /**
     * 请求接口，将返回的 JSON 用 Gson 转换后回调；请求失败或返回为空时回调失败。
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<NewGoodsListResponse> callBack) {
        // Runs synchronously on the caller's thread before enqueue, so the loading state is shown
        // even when the request fails at once.
        callBack.onNetStart();
        Call<String> configFromServer = ApiNewGoodsList.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation end up here; the failure argument is always
                // null, so the Throwable is not passed on.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    // A non-blank but malformed body makes Gson throw here, and it is then reported
                    // through onNetFail.
                    NewGoodsListResponse data;
                    try {
                        data = NewGoodsListResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        // Returned so the caller can cancel the request; cancelling makes Retrofit call onFailure,
        // which leads to onNetFail.
        return configFromServer;
    }
}
