/*
 * Sends the delete-coupon request and turns the Retrofit outcome into NetCallBack events.
 * onNetStart always fires first, on the calling thread. Exactly one of onNetSuccess or onNetFail
 * follows later, when the enqueued call finishes.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.model;

import android.util.Log;

import androidx.annotation.NonNull;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMyCouponService {

    private static volatile DeleteMyCouponService mDeleteMyCouponService;

    public static DeleteMyCouponService getDeleteMyCouponService() {
        if (mDeleteMyCouponService == null) {
            synchronized (DeleteMyCouponService.class) {
                if (mDeleteMyCouponService == null) {
                    mDeleteMyCouponService = new DeleteMyCouponService();
                }
            }
        }
        return mDeleteMyCouponService;
    }

    /**
     * Callers must not expect a result from the return value; it is the already-enqueued Call,
     * useful only for cancelling. The parsed result arrives through the callback.
     */
    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<DeleteMyCouponResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> configFromServer = ApiDeleteMyCoupon.getInstance().getConfigFromServer(hashMap);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Log.d("A","A");
                // An empty body counts as failure as well as a missing body or a non-2xx status.
                // For example, a 200 reply with "" goes to onNetFail rather than to the parser.
                if (response != null
                        && response.isSuccessful()
                        && response.body() != null
                        && !response.body().equals("")
                ) {
                    String body = response.body();
                    DeleteMyCouponResponse deleteMyCouponResponse;
                    // Parse errors are caught here so that they fail the request instead of
                    // escaping into Retrofit's callback thread.
                    try {
                        deleteMyCouponResponse = DeleteMyCouponResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(deleteMyCouponResponse);
                } else {
                    netCallBack.onNetFail(null);
                }
            }

            // Network errors and cancellation both end here. Every failure path passes null, so
            // listeners never get error details.
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                netCallBack.onNetFail(null);
            }
        });

        return configFromServer;
    }
}
