/*
 * Runs the discount-coupon activity list request asynchronously and reports the outcome through a
 * NetCallBack. getConfig calls onNetStart, builds the call through ApiDiscountCouponActivityList,
 * enqueues it and returns the call, which a caller can cancel. A successful HTTP response with a
 * non-empty body is parsed into DiscountCouponActivityListResponse and handed to onNetSuccess;
 * every other outcome ends in onNetFail with null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountCouponActivityListService {

    private static volatile DiscountCouponActivityListService mDiscountCouponActivityListService;

    public static DiscountCouponActivityListService getDiscountCouponActivityListService() {
        if (mDiscountCouponActivityListService == null) {
            synchronized (DiscountCouponActivityListService.class) {
                if (mDiscountCouponActivityListService == null) {
                    mDiscountCouponActivityListService = new DiscountCouponActivityListService();
                }
            }
        }
        return mDiscountCouponActivityListService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<DiscountCouponActivityListResponse> netCallBack) {
        // onNetStart runs on the calling thread before enqueue, so a view can show loading before
        // any response callback arrives.
        netCallBack.onNetStart();
        Call<String> call = ApiDiscountCouponActivityList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body or an empty string all go to onNetFail, the same
                // as a transport failure.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseBody = response.body();
                    // Parse errors are caught and reported through onNetFail with null.
                    DiscountCouponActivityListResponse parsed;
                    try {
                        parsed = DiscountCouponActivityListResponse.objectFromData(responseBody);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(parsed);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }
        });
        return call;
    }
}
