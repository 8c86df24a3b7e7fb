/*
 * Turns the logout call into NetCallBack events. getConfig fires onNetStart synchronously, gets
 * the Call from ApiExitLogin and enqueues it. It later reports either onNetSuccess with the parsed
 * ExitLoginResponse or onNetFail with null. The enqueued Call is returned so a caller can cancel
 * it.
 */
package com.hh.DG11.my.setting.exitlogin.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExitLoginService {
    private static volatile ExitLoginService mExitLoginService;

    public static ExitLoginService getExitLoginService() {
        if (mExitLoginService == null) {
            synchronized (ExitLoginService.class) {
                if (mExitLoginService == null) {
                    mExitLoginService = new ExitLoginService();
                }
            }
        }
        return mExitLoginService;
    }

    @SuppressWarnings("unchecked")
    public Call getConfig(HashMap<String, Object> map, NetCallBack<ExitLoginResponse> callBack) {
        // onNetStart runs on the caller's thread before the request exists, so the loading state
        // is shown before any reply can arrive.
        callBack.onNetStart();
        Call<String> callAdCare = ApiExitLogin.getInstance().getConfigFromServer(map);
        callAdCare.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");

                // HTTP errors, a null or empty body and, below, unparsable JSON all end in
                // onNetFail(null), so callers get no detail about the failure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String repBody = response.body();
                    ExitLoginResponse bean;
                    try {
                        bean = ExitLoginResponse.objectFromData(repBody);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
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
        return callAdCare;
    }
}
