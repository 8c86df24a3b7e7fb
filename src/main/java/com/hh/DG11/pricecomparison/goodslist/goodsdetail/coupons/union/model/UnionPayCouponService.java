/*
 * Runs the union-pay coupon list request asynchronously, with the same flow as the discount-coupon
 * service: getConfig calls onNetStart at once, builds the call through ApiUnionPayCoupon, enqueues
 * it and returns it. A successful, non-empty response is parsed into UnionPayCouponResponse and
 * passed to onNetSuccess. Transport failures, error statuses, null or empty bodies and JSON that
 * Gson rejects all end in onNetFail with null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnionPayCouponService {

    private static volatile UnionPayCouponService mUnionPayCouponService;

    public static UnionPayCouponService getDiscountCouponActivityListService() {
        if (mUnionPayCouponService == null) {
            synchronized (UnionPayCouponService.class) {
                if (mUnionPayCouponService == null) {
                    mUnionPayCouponService = new UnionPayCouponService();
                }
            }
        }
        return mUnionPayCouponService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<UnionPayCouponResponse> netCallBack) {
        // Called before enqueue, so onNetStart always comes before onNetSuccess or onNetFail.
        netCallBack.onNetStart();
        Call<String> call = ApiUnionPayCoupon.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseBody = response.body();
                    UnionPayCouponResponse unionPayCouponResponse;
                    try {
                        unionPayCouponResponse = UnionPayCouponResponse.objectFromData(responseBody);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(unionPayCouponResponse);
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
