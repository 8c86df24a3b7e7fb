/*
 * Sends the add-words request asynchronously and reports it through NetCallBack. onNetStart comes
 * first, then one of two outcomes: onNetSuccess with the parsed response, or onNetFail with null.
 * One shared instance is created lazily. getConfig returns the queued call, so the caller can keep
 * it and cancel it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailAddWordsAddWordsService {
	private static volatile GoodsDetailAddWordsAddWordsService mGoodsDetailAddWordsAddWordsService;
	public static GoodsDetailAddWordsAddWordsService getGoodsDetailAddWordsAddWordsService() {
		if (mGoodsDetailAddWordsAddWordsService == null) {
			synchronized (GoodsDetailAddWordsAddWordsService.class) {
				if (mGoodsDetailAddWordsAddWordsService == null) {
					mGoodsDetailAddWordsAddWordsService = new GoodsDetailAddWordsAddWordsService();
				}
			}
		}
		return mGoodsDetailAddWordsAddWordsService;
	}

	public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsDetailAddWordsAddWordsResponse> callBack) {
		// This runs on the caller's thread before the request is queued, so the loading state is
		// set before any reply can arrive.
		callBack.onNetStart();
		Call<String> call = ApiGoodsDetailAddWordsAddWords.getInstance().getConfigFromServer(params);
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				Log.d("A","A");
				 // A reply counts only if its HTTP status is 200–299 and its body is non-null and
				 // non-empty. For example, a 404 status or a blank body goes to onNetFail(null).
				 if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
					String jsonStr = response.body();
					// If parsing throws, the request is reported as failed.
					GoodsDetailAddWordsAddWordsResponse data;
					try {
						data = GoodsDetailAddWordsAddWordsResponse.objectFromData(jsonStr);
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
				// Network errors and a cancelled call both reach the caller as a null failure with
				// no detail.
				callBack.onNetFail(null);
			}
		});
		return call;
	}
}
