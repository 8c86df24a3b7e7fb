/*
 * Asynchronously loads the global exposure page list and parses the string reply into
 * GlobalExposurePageListByMemberIdResponse, the same response type used by the member-specific
 * list. onNetStart fires first, then each outcome ends in exactly one of onNetFail or
 * onNetSuccess. Failures never carry a response object.
 */
package com.hh.DG11.secret.groundorattention.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalExposurePageListService {

    private static volatile GlobalExposurePageListService mGlobalExposurePageListService;

    public static GlobalExposurePageListService getGlobalExposurePageListService() {
        if (mGlobalExposurePageListService == null) {
            synchronized (GlobalExposurePageListService.class) {
                if (mGlobalExposurePageListService == null) {
                    mGlobalExposurePageListService = new GlobalExposurePageListService();
                }
            }
        }
        return mGlobalExposurePageListService;
    }

    /**
     * Returns the enqueued Call so a caller may cancel it; callBack must not be null since
     * onNetStart is called immediately.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<GlobalExposurePageListByMemberIdResponse> callBack) {
        // Runs synchronously on the calling thread before the call is created, so the view enters
        // its loading state first.
        callBack.onNetStart();
        Call<String> call = ApiGlobalExposurePageList.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as no connection or a timeout land here and report
                // failure with null.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Any non-2xx status, a null body or an empty body counts as failure; only a
                // non-empty successful body is parsed.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String body = response.body();
                    // Parsing runs on the callback thread; a JSON error thrown here is turned into
                    // onNetFail.
                    GlobalExposurePageListByMemberIdResponse bean;
                    try {
                        bean = GlobalExposurePageListByMemberIdResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        // The early return keeps onNetSuccess from being called after a failure
                        // has already been reported.
                        return;
                    }
                    callBack.onNetSuccess(bean);
                }
            }

        });
        return call;
    }
}
