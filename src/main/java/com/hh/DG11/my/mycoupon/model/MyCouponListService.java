/*
 * Runs the coupon-list request and reports through NetCallBack. onNetStart always fires
 * synchronously before the call is enqueued. Later, only success with a non-empty body that Gson
 * can parse reaches onNetSuccess; everything else reaches onNetFail(null).
 */
package com.hh.DG11.my.mycoupon.model;

import androidx.annotation.NonNull;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCouponListService {

    private static volatile MyCouponListService mMyCouponListService;

    public static MyCouponListService getMyCouponListService() {
        if (mMyCouponListService == null) {
            synchronized (MyCouponListService.class) {
                if (mMyCouponListService == null) {
                    mMyCouponListService = new MyCouponListService();
                }
            }
        }
        return mMyCouponListService;
    }

    /**
     * The returned Call is already enqueued. Its result comes only through the callback, and the
     * Call itself serves just for cancelling.
     */
    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<CouponListResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> configFromServer = ApiMyCouponList.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                // response is not null-checked here, because Retrofit's annotation promises it.
                if (response.isSuccessful() //请求是否成功
                        && response.body() != null //响应的body是否为空
                        && !response.body().equals("")//不为空字符串
                ) {
                    String body = response.body();
                    CouponListResponse couponListResponse;
                    // A parse error would otherwise escape the callback; here it becomes an
                    // ordinary failure.
                    try {
                        couponListResponse = CouponListResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(couponListResponse);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            // Transport errors and cancellations give the same null failure as bad replies, so
            // listeners cannot tell them apart.
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                netCallBack.onNetFail(null);
            }
        });

        return configFromServer;
    }
}
