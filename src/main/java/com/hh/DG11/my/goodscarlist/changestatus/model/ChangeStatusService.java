/*
 * Runs the change-status request asynchronously and reports the outcome through a NetCallBack.
 * getConfig calls onNetStart, builds the Call through ApiChangeStatus and enqueues it. Retrofit's
 * onFailure or onResponse then ends in one call to either onNetFail or onNetSuccess. The Call is
 * returned so that the caller can cancel it.
 */
package com.hh.DG11.my.goodscarlist.changestatus.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeStatusService {
    private static volatile ChangeStatusService mChangeStatusService;

    public static ChangeStatusService getChangeStatusService() {
        if (mChangeStatusService == null) {
            synchronized (ChangeStatusService.class) {
                if (mChangeStatusService == null) {
                    mChangeStatusService = new ChangeStatusService();
                }
            }
        }
        return mChangeStatusService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<ChangeStatusResponse> callBack) {
        // Runs on the caller's thread before the request is built or enqueued.
        callBack.onNetStart();
        Call<String> call = ApiChangeStatus.getInstance()
                .getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation both arrive here; the Throwable is dropped, and
                // onNetFail receives null.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body or an empty body all count as failure; for
                // example, HTTP 500, or a 200 with body "", goes to onNetFail.
                if (response == null || !response.isSuccessful() || response.body() == null ||
                        response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String data = response.body();
                    // Malformed JSON is treated like any other bad response and reaches onNetFail.
                    ChangeStatusResponse mChangeStatusResponse;
                    try {
                        mChangeStatusResponse = ChangeStatusResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Success here only means the JSON parsed; the reply's own success field is
                    // left for the receiver to read.
                    callBack.onNetSuccess(mChangeStatusResponse);
                }
            }
        });
        return call;
    }
}
