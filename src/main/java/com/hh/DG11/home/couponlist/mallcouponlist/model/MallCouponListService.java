/*
 * Runs the mall coupon list request asynchronously and reports the outcome through a NetCallBack.
 * getConfig signals start, takes the call from ApiMallCouponList and enqueues it; the Retrofit
 * callback parses the body into a CouponListResponse on success, and every failure path reports
 * null. The single instance is created lazily under a class lock.
 */
package com.hh.DG11.home.couponlist.mallcouponlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallCouponListService {
    private static volatile MallCouponListService mMallCouponListService = null;

    public static MallCouponListService getMallCouponListService() {
        if (mMallCouponListService == null) {
            synchronized (MallCouponListService.class) {
                if (mMallCouponListService == null) {
                    mMallCouponListService = new MallCouponListService();
                }
            }
        }
        return mMallCouponListService;
    }

    /**
     * Returns the enqueued call so a caller can keep or cancel it; the presenter here ignores it.
     */
    public Call getConfig(HashMap<String, Object> param, final NetCallBack<CouponListResponse> callback) {
        callback.onNetStart();

        Call<String> call = ApiMallCouponList.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A missing response, a non-2xx status, a null body or an empty body all count as
                // failure.
                if (response != null && response.isSuccessful() && (response.body() != null) && (!response.body().equals(""))) {
                    String result = response.body();
                    CouponListResponse countryCouponListResponse;
                    try {
                        // Gson throws unchecked exceptions on malformed JSON, so the catch turns a
                        // bad body into a failure report.
                        countryCouponListResponse = CouponListResponse.objectFromData(result);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(countryCouponListResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }
}
