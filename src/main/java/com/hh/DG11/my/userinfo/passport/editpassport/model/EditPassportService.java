/*
 * Sends the edit-passport request and reports it through NetCallBack: start first, then exactly
 * one of success with the Gson-parsed EditPassportResponse or failure with null. The call is built
 * by ApiEditPassport and queued, so results arrive later through the Retrofit callback.
 */
package com.hh.DG11.my.userinfo.passport.editpassport.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPassportService {
    /**
     * Volatile so a thread reading the instance outside the lock sees it fully built.
     */
    private static volatile EditPassportService mEditPassportService;


    public static EditPassportService getEditPassportService() {

        if (mEditPassportService == null) {
            synchronized (EditPassportService.class) {
                if (mEditPassportService == null) {
                    mEditPassportService = new EditPassportService();
                }
            }
        }
        return mEditPassportService;
    }




    /**
     * Returns the call already enqueued, so the caller can hold it, for example to cancel it.
     */
    public Call getConfig(HashMap<String, Object> body, final NetCallBack<EditPassportResponse> callBack) {

        callBack.onNetStart();
        final Call<String> call = ApiEditPassport.getInstance().getConfigFromServer(body);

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
                    EditPassportResponse config;
                    try {
                        config = EditPassportResponse.objectFromData(entity);
                    } catch (RuntimeException e) {
                        // Gson throws an unchecked exception on malformed JSON; catching it here
                        // turns a bad body into an ordinary failure.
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
