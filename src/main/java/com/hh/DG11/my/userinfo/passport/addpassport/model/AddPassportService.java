/*
 * Sends the add-passport request and turns its outcome into NetCallBack events. getConfig signals
 * start, builds the call through ApiAddPassport, queues it, and on reply parses the string body
 * into AddPassportResponse with Gson. Each reply or transport error ends in exactly one of
 * onNetSuccess or onNetFail, and failure always carries null rather than a parsed object.
 */
package com.hh.DG11.my.userinfo.passport.addpassport.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPassportService {
    /**
     * Volatile so a thread reading the instance outside the lock sees it fully built.
     */
    private static volatile AddPassportService mAddPassportService;


    public static AddPassportService getAddPassportService() {

        if (mAddPassportService == null) {
            synchronized (AddPassportService.class) {
                if (mAddPassportService == null) {
                    mAddPassportService = new AddPassportService();
                }
            }
        }
        return mAddPassportService;
    }




    /**
     * Returns the call already enqueued, so the caller can hold it, for example to cancel it.
     */
    public Call getConfig(HashMap<String, Object> body, final NetCallBack<AddPassportResponse> callBack) {

        callBack.onNetStart();
        final Call<String> call = ApiAddPassport.getInstance().getConfigFromServer(body);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");

                // A non-2xx status or a missing or empty body counts as failure even though the
                // transport itself worked.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String entity = response.body();
                    AddPassportResponse config;
                    try {
                        config = AddPassportResponse.objectFromData(entity);
                    } catch (RuntimeException e) {
                        // A body that is not valid JSON is reported as failure.
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(config);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });


        return call;
    }
}
