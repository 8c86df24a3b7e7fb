/*
 * A singleton that runs the comment-list request and turns its outcome into NetCallBack events.
 * getConfig calls onNetStart first, then sends the call asynchronously. Exactly one of
 * onNetSuccess or onNetFail follows, and each carries the parsed response or null. The returned
 * Call lets the caller cancel the request.
 */
package com.hh.DG11.secret.commonlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonDetailListService {

    private volatile static CommonDetailListService mCommonDetailListService = null;

    public static CommonDetailListService getCommonDetailListService() {
        if (mCommonDetailListService == null) {
            synchronized (CommonDetailListService.class) {
                if (mCommonDetailListService == null) {
                    mCommonDetailListService = new CommonDetailListService();
                }
            }
        }
        return mCommonDetailListService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<CommonDetailListResponse> callBack) {
        // onNetStart runs on the calling thread before the request is queued, so the loading state
        // is set before any result can arrive.
        callBack.onNetStart();

        final Call<String> call = ApiCommonDetailList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A null response, a non-2xx status, or a null or empty body each count as a
                // failure, with no details given.
                if (response == null || !response.isSuccessful() || response.body() == null
                        || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String body = response.body();
                    // A body that is not valid JSON is reported through onNetFail.
                    CommonDetailListResponse commonDetailListResponse;
                    try {
                        commonDetailListResponse = CommonDetailListResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(commonDetailListResponse);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation both end here with a null payload.
                callBack.onNetFail(null);
            }
        });
        return call;
    }



}
