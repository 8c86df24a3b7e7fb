/*
 * Runs the coupon store-list request asynchronously and reports through a NetCallBack, in the same
 * order as the mall coupon service: start is signalled before the call is enqueued, a parsed
 * CouponUsableStoreResponse is reported on success, and every failure path reports null. One
 * instance is created lazily under a class lock.
 */
package com.hh.DG11.home.couponusablestore.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponUsableStoreService {
    private static volatile CouponUsableStoreService mCouponUsableStoreService = null;

    public static CouponUsableStoreService getCouponUsableStoreService() {
        if (mCouponUsableStoreService == null) {
            synchronized (CouponUsableStoreService.class) {
                if (mCouponUsableStoreService == null) {
                    mCouponUsableStoreService = new CouponUsableStoreService();
                }
            }
        }
        return mCouponUsableStoreService;
    }


    public Call getConfig(HashMap<String, Object> param, final NetCallBack<CouponUsableStoreResponse> callback) {
        // onNetStart runs synchronously on the caller's thread before the request is queued, so
        // the loading state is set before any response can arrive.
        callback.onNetStart();

        Call<String> call = ApiCouponUsableStore.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status or a null or empty body goes to failure without parsing.
                if (response != null && response.isSuccessful() && (response.body() != null) && (!response.body().equals(""))) {
                    String result = response.body();
                    CouponUsableStoreResponse couponUsableStoreResponse;
                    try {
                        couponUsableStoreResponse = CouponUsableStoreResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(couponUsableStoreResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors raised by Retrofit end here and are reported the same way as a
                // bad response.
                callback.onNetFail(null);
            }
        });
        return call;
    }
}
