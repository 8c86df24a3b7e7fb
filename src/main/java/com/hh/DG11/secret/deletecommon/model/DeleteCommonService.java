/*
 * Runs the delete-comment request asynchronously and turns the raw string reply into a parsed
 * response for a NetCallBack. The call comes from ApiDeleteCommon and is enqueued here. Every
 * outcome ends in exactly one of onNetFail or onNetSuccess, after onNetStart.
 */
package com.hh.DG11.secret.deletecommon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCommonService {

    private static volatile DeleteCommonService mDeleteCommonService;

    public static DeleteCommonService getDeleteCommonService() {
        if (mDeleteCommonService == null) {
            synchronized (DeleteCommonService.class) {
                if (mDeleteCommonService == null) {
                    mDeleteCommonService = new DeleteCommonService();
                }
            }
        }
        return mDeleteCommonService;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; callBack must be non-null because it
     * is used before any request is made.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<DeleteCommonResponse> callBack) {
        // Fires synchronously on the caller's thread, before the request is even built, so loading
        // UI appears first.
        callBack.onNetStart();
        Call<String> call = ApiDeleteCommon.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or transport errors carry no response object, so null is passed to
                // onNetFail.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a missing body or an empty string are all treated as failure
                // without trying to parse.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String body = response.body();
                    DeleteCommonResponse bean;
                    // A parse error reports failure and returns early, so onNetSuccess is never
                    // reached with an unset bean.
                    try {
                        bean = DeleteCommonResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
                }
            }

        });
        return call;
    }
}
