/*
 * Sends the upload-token request and turns the raw string reply into a GetUpLoadTokenResponse for
 * a NetCallBack. getConfig calls onNetStart synchronously, builds the Call through
 * ApiGetUpLoadToken, enqueues it and returns it, so the caller can keep or cancel it. Each enqueue
 * is followed by one of onNetSuccess or onNetFail. Success comes only for an HTTP 2xx reply whose
 * non-empty body parses. Every other case calls onNetFail with null, so a callback cannot tell the
 * failure kinds apart.
 */
package com.hh.DG11.destination.mall.getuploadtoken.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUpLoadTokenService {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile GetUpLoadTokenService mGetUpLoadTokenService;

    public GetUpLoadTokenService() {
    }

    public static GetUpLoadTokenService getGetUpLoadTokenService() {
        if (mGetUpLoadTokenService == null) {
            synchronized (GetUpLoadTokenService.class) {
                if (mGetUpLoadTokenService == null) {
                    mGetUpLoadTokenService = new GetUpLoadTokenService();
                }
            }
        }
        return mGetUpLoadTokenService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GetUpLoadTokenResponse> callBack) {
        callBack.onNetStart();
        Call<String> getConfigCall = ApiGetUpLoadToken.getInstance().getConfigFromServer(params);
        getConfigCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A status outside 200 to 299 skips the body and reports onNetFail with null.
                if ((response != null) && response.isSuccessful()) {
                    if (response.body() != null && !response.body().equals("")) {
                        String data =  response.body();
                        // A body that cannot be parsed is reported as onNetFail.
                        GetUpLoadTokenResponse result;
                        // Catches any Exception, so Gson parse errors and other runtime failures
                        // during parsing all end in onNetFail.
                        try {
                            result = GetUpLoadTokenResponse.objectFromData(data);
                        } catch (Exception e) {
                            callBack.onNetFail(null);
                            return;
                        }
                        callBack.onNetSuccess(result);
                    }else{
                        callBack.onNetFail(null);
                    }
                } else {
                    callBack.onNetFail(null);
                }
            }

            // Retrofit calls this for transport errors and for cancelled calls. The Throwable is
            // discarded.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return getConfigCall;
    }
}
