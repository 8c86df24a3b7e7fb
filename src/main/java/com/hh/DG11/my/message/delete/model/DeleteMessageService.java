/*
 * Singleton that sends a delete-message request and reports the outcome through NetCallBack.
 * getConfig signals start right away and enqueues the call from ApiDeleteMessage. On reply, it
 * passes a parsed DeleteMessageResponse to onNetSuccess. A transport error, an unsuccessful
 * status, a null or empty body, or unparseable JSON each end in onNetFail(null) with no error
 * detail.
 */
package com.hh.DG11.my.message.delete.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMessageService {

    private volatile static DeleteMessageService mDeleteMessageService;

    public static DeleteMessageService getDeleteMessageService() {
        if (mDeleteMessageService == null) {
            synchronized (DeleteMessageService.class) {
                if (mDeleteMessageService == null) {
                    mDeleteMessageService = new DeleteMessageService();
                }
            }
        }
        return mDeleteMessageService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<DeleteMessageResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiDeleteMessage.getInstance().getConfigFromServer(map);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Only a 2xx status with a non-empty body goes on to parsing; anything else fails
                // at once.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String str = response.body();
                    DeleteMessageResponse bean;
                    try {
                        // Gson parse errors are caught so they become onNetFail, and returning
                        // here prevents a second, success callback.
                        bean = DeleteMessageResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // The enqueued Call is returned so the caller can cancel it.
        return call;
    }
}
