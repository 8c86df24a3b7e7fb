/*
 * Sends the use-coupon request and reports the outcome to a NetCallBack. onNetStart fires
 * synchronously before the request is queued. Afterwards exactly one of onNetSuccess or onNetFail
 * runs, from retrofit's asynchronous callback. The flow matches CouponDetailService but parses
 * into UseCouponResponse.
 */
package com.hh.DG11.home.coupondetail.usecoupon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UseCouponService {

    /**
     * One shared instance, created on first use through double-checked locking.
     */
    private static volatile UseCouponService mUseCouponService = null;

    public static UseCouponService getUseCouponService() {
        if (mUseCouponService == null) {
            synchronized (UseCouponService.class) {
                if (mUseCouponService == null) {
                    mUseCouponService = new UseCouponService();
                }
            }
        }
        return mUseCouponService;
    }

    /**
     * Returns the queued Call so the caller can cancel it. A Call cancelled before completion
     * reaches onFailure and therefore onNetFail.
     */
    public Call getConfig(HashMap<String, Object> data, final NetCallBack<UseCouponResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> call = ApiUseCoupon.getInstance().getConfigFromServer(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");
                // A null, unsuccessful or empty body fails with a null argument, so the cause is
                // lost. Malformed JSON also fails with a null argument.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    UseCouponResponse result;
                    try {
                        result = UseCouponResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try block, so an exception thrown by the listener is not
                    // reported as a parse failure. A parsed reply whose success field is false
                    // still arrives here.
                    netCallBack.onNetSuccess(result);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is dropped, so a timeout or a lost connection gives the same null
                // failure as a bad body.
                netCallBack.onNetFail(null);
            }
        });
        return call;
    }
}
