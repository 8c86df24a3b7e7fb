/*
 * Runs the category-list request and reports its outcome through a NetCallBack in a fixed order:
 * onNetStart first, synchronously, then one of onNetFail or onNetSuccess once Retrofit's
 * asynchronous callback fires. The raw String body is parsed here rather than by Retrofit, so
 * every failure (network error, unsuccessful status, null or empty body, or unparseable JSON)
 * collapses into onNetFail(null).
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsListCategoryFromCategoryService {
    /**
     * Shared instance; volatile so the double-checked locking in the getter publishes a fully
     * built object.
     */
    private static volatile GoodsListCategoryFromCategoryService mGoodsListCategoryFromCategoryService;

    public static GoodsListCategoryFromCategoryService getGoodsListCategoryFromCategoryService() {
        if (mGoodsListCategoryFromCategoryService == null) {
            synchronized (GoodsListCategoryFromCategoryService.class) {
                if (mGoodsListCategoryFromCategoryService == null) {
                    mGoodsListCategoryFromCategoryService = new GoodsListCategoryFromCategoryService();
                }
            }
        }
        return mGoodsListCategoryFromCategoryService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsListCategoryFromCategoryResponse> callBack) {
        // Called before enqueue so the caller can show loading before any result can arrive.
        callBack.onNetStart();
        Call<String> configFromServer = ApiGoodsListCategoryFromCategory.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String s = response.body();
                // Malformed JSON is reported as failure as well.
                GoodsListCategoryFromCategoryResponse homeResponse;
                try {
                    homeResponse = GoodsListCategoryFromCategoryResponse.objectFromData(s);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(homeResponse);
            }
        });
        // The enqueued call is returned so the caller can cancel it.
        return configFromServer;
    }
}
