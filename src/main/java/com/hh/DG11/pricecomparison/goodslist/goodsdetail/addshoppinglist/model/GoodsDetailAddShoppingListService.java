/*
 * Sends the add-to-shopping-list request asynchronously and turns the result into NetCallBack
 * events. onNetStart comes first, then one of two outcomes: onNetSuccess with the parsed response
 * or onNetFail with null. One shared instance is created lazily. getConfig returns the queued
 * call, so the caller can keep it and cancel it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailAddShoppingListService {
	private static volatile GoodsDetailAddShoppingListService mGoodsDetailAddShoppingListService;
	public static GoodsDetailAddShoppingListService getGoodsDetailAddShoppingListService() {
		if (mGoodsDetailAddShoppingListService == null) {
			synchronized (GoodsDetailAddShoppingListService.class) {
				if (mGoodsDetailAddShoppingListService == null) {
					mGoodsDetailAddShoppingListService = new GoodsDetailAddShoppingListService();
				}
			}
		}
		return mGoodsDetailAddShoppingListService;
	}

	public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsDetailAddShoppingListResponse> callBack) {
		// This runs on the caller's thread before the request is queued, so the loading state is
		// set before any reply can arrive.
		callBack.onNetStart();
		Call<String> call = ApiGoodsDetailAddShoppingList.getInstance().getConfigFromServer(params);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				Log.d("A","A");
				 // A reply counts only if its HTTP status is 200–299 and its body is non-null and
				 // non-empty. For example, a 500 status or an empty body goes to onNetFail(null).
				 if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
					String jsonStr = response.body();
					// A body that cannot be parsed is reported as failure.
					GoodsDetailAddShoppingListResponse data;
					try {
						data = GoodsDetailAddShoppingListResponse.objectFromData(jsonStr);
					} catch (RuntimeException e) {
						callBack.onNetFail(null);
						return;
					}
					callBack.onNetSuccess(data);
				} else {
					callBack.onNetFail(null);
				}
			}
			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Transport errors, including a cancelled call, reach the caller only as a null
				// failure with no detail.
				callBack.onNetFail(null);
			}
		});
		return call;
	}
}
