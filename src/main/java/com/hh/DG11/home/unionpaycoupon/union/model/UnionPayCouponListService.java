/*
 * Runs this coupon-list request asynchronously and parses the body into the same
 * PernodRicardCouponListResponse model as the other coupon list. The listener gets onNetStart
 * first, then either onNetSuccess with the parsed object or onNetFail with null. Bad status, empty
 * body, parse errors and transport failures are not told apart.
 */
package com.hh.DG11.home.unionpaycoupon.union.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnionPayCouponListService {
    private static volatile UnionPayCouponListService mUnionPayCouponListService;

    public static UnionPayCouponListService getUnionPayCouponListService() {
        if (mUnionPayCouponListService == null) {
            synchronized (UnionPayCouponListService.class) {
                if (mUnionPayCouponListService == null) {
                    mUnionPayCouponListService = new UnionPayCouponListService();
                }
            }
        }
        return mUnionPayCouponListService;
    }


    /**
     * onNetStart fires on the caller's thread before the Call is built or queued.
     */
    public Call getConfig(HashMap<String, Object> hashMap, NetCallBack<PernodRicardCouponListResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> apiStructCall = ApiUnionPayCouponList.getInstance().getConfigFromServer(hashMap);
        apiStructCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Only a 2xx response with a non-empty body is parsed; for example, a 404 or a 200
                // with body "" both take the else branch.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String rs = response.body();
                    // Malformed JSON reports failure with null.
                    PernodRicardCouponListResponse rsObject;
                    try {
                        rsObject = PernodRicardCouponListResponse.objectFromData(rs);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try so that a failure inside the listener is not reported
                    // as bad JSON.
                    netCallBack.onNetSuccess(rsObject);
                }else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation land here, and the Throwable is not passed on.
                netCallBack.onNetFail(null);
            }
        });
        return apiStructCall;
    }
}
