/*
 * Singleton for the password reset request, which posts the parameters to a fixed host. It calls
 * onNetStart at once, then either onNetSuccess with the parsed SetPasswordResponse or
 * onNetFail(null) when the call completes. The Call is returned so the caller can cancel it.
 */
package com.hh.DG11.my.setpassword.model;

import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码
 */
public class SetPasswordService {
    private static volatile SetPasswordService mSetPasswordService;

    /**
     * Despite its name, this returns the SetPasswordService singleton, created once under
     * double-checked locking.
     */
    public static SetPasswordService getLoginService() {
        if (mSetPasswordService == null) {
            synchronized (SetPasswordService.class) {
                if (mSetPasswordService == null) {
                    mSetPasswordService = new SetPasswordService();
                }
            }
        }
        return mSetPasswordService;
    }

    public Call getConfig(HashMap<String, Object> param, final NetCallBack<SetPasswordResponse> callBack) {
        callBack.onNetStart();
        Call<String> mCall = ApiGenerator.getApiService().resetPasswordPostRequest("https://app.newinterface.example", param);
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success needs a 2xx status and a non-empty body. Anything else, including a 200
                // with "", ends in onNetFail(null).
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    SetPasswordResponse setPasswordResponse;
                    try {
                        setPasswordResponse = SetPasswordResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(setPasswordResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return mCall;
    }
}
