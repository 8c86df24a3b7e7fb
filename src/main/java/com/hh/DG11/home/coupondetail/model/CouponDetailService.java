/*
 * Sends the coupon detail request and turns the raw string reply into callbacks on a NetCallBack.
 * onNetStart fires synchronously before the request is queued. Afterwards exactly one of
 * onNetSuccess or onNetFail runs, from retrofit's asynchronous callback.
 */
package com.hh.DG11.home.coupondetail.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponDetailService {

    /**
     * One shared instance, created on first use through double-checked locking.
     */
    private static volatile CouponDetailService mCouponDetailService = null;

    public static CouponDetailService getCouponDetailService() {
        if (mCouponDetailService == null) {
            synchronized (CouponDetailService.class) {
                if (mCouponDetailService == null) {
                    mCouponDetailService = new CouponDetailService();
                }
            }
        }
        return mCouponDetailService;
    }

    /**
     * Returns the queued Call so the caller can cancel it. A Call cancelled before completion
     * reaches onFailure and therefore onNetFail. The map is passed through unchanged to the
     * request.
     */
    public Call getConfig(HashMap<String, Object> data, final NetCallBack<CouponDetailResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> call = ApiCouponDetail.getInstance().getConfigFromServer(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");
                // Requires a 2xx status and a non-null, non-empty body. A 404, for example, goes
                // straight to onNetFail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    // A body that is not valid JSON is reported through onNetFail.
                    CouponDetailResponse couponDetailResponse;
                    try {
                        couponDetailResponse = CouponDetailResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try block, so an exception thrown by the listener is not
                    // mistaken for a parse failure.
                    netCallBack.onNetSuccess(couponDetailResponse);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is dropped, so network errors and parse errors look the same to
                // the listener.
                netCallBack.onNetFail(null);
            }
        });
        return call;
    }
}
