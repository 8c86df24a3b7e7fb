/*
 * Sends the add-coupon request through ApiAddCoupon and reports to a NetCallBack. onNetStart runs
 * before the call is enqueued, and then the callback gets either onNetFail with null or
 * onNetSuccess with the parsed AddCouponResponse. The shared instance is created lazily with
 * double-checked locking.
 */
package com.hh.DG11.home.coupondetail.addcoupon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCouponService {

    /**
     * volatile, so no thread sees a half-built instance during the double-checked creation.
     */
    private static volatile AddCouponService mAddCouponService;


    public static AddCouponService getAddCouponService() {
        if (mAddCouponService == null) {
            synchronized (AddCouponService.class) {
                if (mAddCouponService == null) {
                    mAddCouponService = new AddCouponService();
                }
            }
        }

        return mAddCouponService;
    }

    /**
     * The returned Call is already enqueued, so a caller can only cancel or inspect it.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<AddCouponResponse> callBack) {
        callBack.onNetStart();
        Call<String> stringCall = ApiAddCoupon.getInstance().getConfigFromServer(params);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Transport errors, a non-2xx status, a missing or empty body and unparseable JSON
                // all end in onNetFail(null), so the callback never receives a cause.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String json = response.body();
                    AddCouponResponse addCouponResponse;
                    try {
                        addCouponResponse = AddCouponResponse.objectFromData(json);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(addCouponResponse);
                }
            }
        });
        return stringCall;

    }
}
