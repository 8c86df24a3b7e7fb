/*
 * Runs the edit-user-info request for a presenter. getConfig reports onNetStart at once, builds
 * the Call through ApiEditUserInfo, enqueues it and returns the Call to the caller. Transport
 * errors, non-2xx replies and null or empty bodies all end in onNetFail(null). Otherwise the body
 * is parsed into EditUserInfoResponse and passed to onNetSuccess.
 */
package com.hh.DG11.my.userinfo.edituserinfo.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserInfoService {
    private static volatile EditUserInfoService mEditUserInfoService;

    public static EditUserInfoService getEditUserInfoService() {
        if (mEditUserInfoService == null) {
            synchronized (EditUserInfoService.class) {
                if (mEditUserInfoService == null) {
                    mEditUserInfoService = new EditUserInfoService();
                }
            }
        }
        return mEditUserInfoService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<EditUserInfoResponse> callBack) {
        // Fires on the calling thread before the request is even built, so the view can show
        // loading first.
        callBack.onNetStart();
        Call<String> call = ApiEditUserInfo.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls this for I/O errors and cancellation; callers always receive null
                // here, never a parsed body.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String responseStr = response.body();
                // Malformed JSON is reported through onNetFail.
                EditUserInfoResponse editUserInfoResponse;
                try {
                    editUserInfoResponse = EditUserInfoResponse.objectFromData(responseStr);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(editUserInfoResponse);

            }
        });
        return call;
    }
}
