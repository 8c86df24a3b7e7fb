/*
 * Runs the comment-page request asynchronously and turns its outcome into NetCallBack events.
 * getConfig fires onNetStart on the calling thread before the call is queued. Retrofit's enqueue
 * then delivers either onNetSuccess with the parsed response or onNetFail with null. A failure is
 * reported for transport errors, a non-2xx status, a null or empty body, and a body Gson cannot
 * parse. The returned Call lets the caller cancel the request.
 */
package com.hh.DG11.secret.newpagelistcommon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPageListCommonService {

    /**
     * Holds the single instance, created on first use under a class lock; volatile makes a fully
     * built instance visible to other threads.
     */
    private volatile static NewPageListCommonService mNewPageListCommonService;

    public static NewPageListCommonService getNewPageListCommonPostRequestService() {
        if (mNewPageListCommonService == null) {
            synchronized (NewPageListCommonService.class) {
                if (mNewPageListCommonService == null) {
                    mNewPageListCommonService = new NewPageListCommonService();
                }
            }
        }
        return mNewPageListCommonService;
    }


    public Call getConfig(HashMap<String, Object> maps, final NetCallBack<NewPageListCommonResponse> callback) {
        callback.onNetStart();
        Call<String> stringCall = ApiNewPageListCommon.getInstance().getConfigFromServer(maps);
        stringCall.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Each condition is checked in order before parsing, so a null response or an
                // empty string body never reaches Gson.
                if (null != response && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();

                    // A malformed body is reported through onNetFail.
                    NewPageListCommonResponse registerResponse;
                    try {
                        registerResponse = NewPageListCommonResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(registerResponse);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        // The Call is already enqueued, so executing or enqueuing it again throws; it is useful
        // only for cancel or inspection.
        return stringCall;
    }


}
