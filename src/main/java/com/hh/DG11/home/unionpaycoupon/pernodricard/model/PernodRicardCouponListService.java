/*
 * Runs the coupon-list request asynchronously and turns its outcome into NetCallBack events.
 * onNetStart fires first, then either onNetSuccess with the parsed response or onNetFail with
 * null. HTTP errors, empty bodies, unparseable JSON and transport failures all end in the same
 * onNetFail(null). The enqueued Call is returned so the caller can cancel it.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PernodRicardCouponListService {
    private static volatile PernodRicardCouponListService mPernodRicardCouponListService;

    public static PernodRicardCouponListService getPernodRicardCouponListService() {
        if (mPernodRicardCouponListService == null) {
            synchronized (PernodRicardCouponListService.class) {
                if (mPernodRicardCouponListService == null) {
                    mPernodRicardCouponListService = new PernodRicardCouponListService();
                }
            }
        }
        return mPernodRicardCouponListService;
    }


    /**
     * onNetStart runs on the calling thread before the Call is even built, so a loading state is
     * shown before any result can arrive.
     */
    public Call getConfig(HashMap<String, Object> hashMap, NetCallBack<PernodRicardCouponListResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> apiStructCall = ApiPernodRicardCouponList.getInstance().getConfigFromServer(hashMap);
        apiStructCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Success needs a 2xx status and a non-empty body; for example, a 200 with body ""
                // or any 500 both go to the else branch.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String rs = response.body();
                    // A malformed body is reported through onNetFail instead of escaping the
                    // callback.
                    PernodRicardCouponListResponse rsObject;
                    try {
                        rsObject = PernodRicardCouponListResponse.objectFromData(rs);
                    } catch (Exception e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    // Called outside the try, so an exception thrown by the listener itself is not
                    // mistaken for a parse failure.
                    netCallBack.onNetSuccess(rsObject);
                }else {
                    netCallBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation both arrive here, and the Throwable is dropped.
                netCallBack.onNetFail(null);
            }
        });
        return apiStructCall;
    }
}
