/*
 * Runs the comment-or-reply request and reports it through a NetCallBack. onNetStart fires
 * synchronously, then the enqueued call ends in one of onNetSuccess or onNetFail. Failures always
 * pass null, so callers get no error detail.
 */
package com.hh.DG11.secret.commonreply.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonOrReplyService {
    private static volatile CommonOrReplyService mCommonOrReplyService;


    /**
     * Lazy double-checked singleton; the class has no fields beyond the instance itself.
     */
    public static CommonOrReplyService getCommonOrReplyService() {
        if (mCommonOrReplyService == null) {
            synchronized (CommonOrReplyService.class) {
                if (mCommonOrReplyService == null) {
                    mCommonOrReplyService = new CommonOrReplyService();
                }
            }
        }
        return mCommonOrReplyService;
    }

    /**
     * The returned Call is already enqueued, so the caller can cancel it, but executing or
     * enqueuing it again would throw.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<CommonOrReplyResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiCommonOrReply.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Only a 2xx response with a non-empty body is parsed; an HTTP error status or an
                // empty body goes to onNetFail.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String tmp = response.body();
                    CommonOrReplyResponse CommonOrReplyResponse;
                    // Gson signals malformed JSON with an unchecked exception; catching it turns
                    // bad JSON into a reported failure instead of an exception escaping the
                    // callback.
                    try {
                        CommonOrReplyResponse = com.hh.DG11.secret.commonreply.model.CommonOrReplyResponse.objectFromData(tmp);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(CommonOrReplyResponse);
                } else {
                    callback.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }

}
