/*
 * Runs the register request asynchronously and turns the raw String reply into NetCallBack events.
 * onNetStart fires synchronously before the call is queued, then exactly one of onNetSuccess or
 * onNetFail follows from Retrofit's callback. The Call is returned so the caller can cancel it.
 */
package com.hh.DG11.my.register.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterService {
    private volatile static RegisterService mRegisterService;

    public static RegisterService getRegisterService() {
        if (mRegisterService == null) {
            synchronized (RegisterService.class) {
                if (mRegisterService == null) {
                    mRegisterService = new RegisterService();
                }
            }
        }
        return mRegisterService;
    }

    public Call getConfig(HashMap<String, Object> param, NetCallBack<RegisterResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiRegister.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");

                // A non-2xx status, a missing body and an empty body all count as failure.
                // onNetFail always gets null, so callers learn nothing about the cause.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String mRes = response.body();
                    RegisterResponse registerResponse;
                    try {
                        registerResponse = RegisterResponse.objectFromData(mRes);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(registerResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
