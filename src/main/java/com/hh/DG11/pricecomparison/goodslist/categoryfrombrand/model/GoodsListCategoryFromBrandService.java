/*
 * Sends the brand-to-category request and turns the raw string reply into a
 * GoodsListCategoryFromCategoryResponse for a NetCallBack. The order is fixed: onNetStart runs
 * synchronously before the call is enqueued. Then exactly one of onNetSuccess or onNetFail runs
 * when Retrofit delivers the outcome. Every failure is reported with a null object.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsListCategoryFromBrandService {
    /**
     * Lazily created single instance, published through a volatile field with double-checked
     * locking.
     */
    private static volatile GoodsListCategoryFromBrandService mGoodsListCategoryFromBrandService = null;

    public static GoodsListCategoryFromBrandService getGoodsListCategoryFromBrandService() {
        if (mGoodsListCategoryFromBrandService == null) {
            synchronized (GoodsListCategoryFromBrandService.class) {
                if (mGoodsListCategoryFromBrandService == null) {
                    mGoodsListCategoryFromBrandService = new GoodsListCategoryFromBrandService();
                }
            }
        }
        return mGoodsListCategoryFromBrandService;
    }

    /**
     * 请求服务
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsListCategoryFromCategoryResponse> callback) {
        // Runs on the caller's thread before the request is sent, so loading UI can appear first.
        callback.onNetStart();
        Call<String> call = ApiGoodsListCategoryFromBrand.getInstance().getConfigFromServer(params);
        // The request runs asynchronously, and the returned Call lets the caller cancel it.
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or transport errors report failure with no payload.
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Only a 2xx reply with a non-empty body is parsed; a null or empty body or an
                // error status reports failure.
                if ((response != null) && (response.isSuccessful()) && (response.body() != null) && (!response.body().equals(""))) {
                    String s = response.body();
                    GoodsListCategoryFromCategoryResponse bean;
                    try {
                        // A parse error thrown as a RuntimeException becomes a failure, and the
                        // return stops onNetSuccess from also running.
                        bean = GoodsListCategoryFromCategoryResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(bean);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        return call;
    }
}
