/*
 * Runs the buy-count change request asynchronously and reports through a NetCallBack. onNetStart
 * fires synchronously before the call is built; then exactly one of onNetSuccess, with the parsed
 * reply, or onNetFail, with null, follows. A single shared instance is created lazily.
 */
package com.hh.DG11.my.goodscarlist.editcount.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCountService {
    private static volatile EditCountService mEditCountService = null;

    public static EditCountService getEditCountService() {
        if (mEditCountService == null) {
            synchronized (EditCountService.class) {
                if (mEditCountService == null) {
                    mEditCountService = new EditCountService();
                }
            }
        }
        return mEditCountService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<EditCountResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiEditCount.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Non-2xx codes, a null body and an empty body all count as failure; for example,
                // a 500 reply goes to onNetFail(null) without parsing.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    // A malformed body is reported through onNetFail.
                    EditCountResponse bean;
                    try {
                        bean = EditCountResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Called outside the try, so an exception thrown by the callback is not
                    // mistaken for a parse failure.
                    callBack.onNetSuccess(bean);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        // Returned so a caller could cancel it; the presenter shown here ignores it.
        return call;
    }
}
