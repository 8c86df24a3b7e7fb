/*
 * Runs the global exposure search page list request and turns its outcome into NetCallBack events.
 * getConfig reports start before the request is queued, then reports exactly one failure or
 * success once Retrofit answers. A transport error, an unsuccessful or empty response or an
 * unparseable body each ends in onNetFail with a null argument, and only a parsed body reaches
 * onNetSuccess. The shared singleton holds no state of its own.
 */
package com.hh.DG11.secret.search.globalExposure.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalExposureSearchPageListService {
    private static volatile GlobalExposureSearchPageListService mGlobalExposureSearchPageListService;

    public static GlobalExposureSearchPageListService getGlobalExposureSearchPageListService() {
        if (mGlobalExposureSearchPageListService == null) {
            synchronized (GlobalExposureSearchPageListService.class) {
                if (mGlobalExposureSearchPageListService == null) {
                    mGlobalExposureSearchPageListService = new GlobalExposureSearchPageListService();
                }

            }
        }
        return mGlobalExposureSearchPageListService;
    }

    /**
     * Returns the call already queued so the caller can cancel it; the callback must not be null,
     * since onNetStart is invoked on it at once.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<GlobalListByThemeResponse> callBack) {
        callBack.onNetStart();

        Call<String> call = ApiGlobalExposureSearchPageList.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A 2xx response with a missing or empty body is treated as a failure, the same as
                // a non-2xx status.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String string = response.body();
                    GlobalListByThemeResponse obj;
                    // Gson parse errors are runtime exceptions, so catching RuntimeException sends
                    // malformed JSON to onNetFail. The return keeps onNetSuccess from also firing.
                    try {
                        obj = GlobalListByThemeResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(obj);
                }
            }
        });

        return call;
    }

}
