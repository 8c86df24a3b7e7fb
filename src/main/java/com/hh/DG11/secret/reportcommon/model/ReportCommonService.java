/*
 * Runs the report request asynchronously and turns its outcome into NetCallBack events. onNetStart
 * fires before the request is queued, then exactly one of onNetSuccess or onNetFail fires on each
 * path. The Call is returned so the caller can keep it or cancel it.
 */
package com.hh.DG11.secret.reportcommon.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCommonService {
    /**
     * volatile so the double-checked locking in the getter publishes a fully built object.
     */
    private static volatile ReportCommonService mReportCommonService = null;

    public static ReportCommonService getReportCommonService() {
        if (mReportCommonService == null) {
            synchronized (ReportCommonService.class) {
                if (mReportCommonService == null) {
                    mReportCommonService = new ReportCommonService();
                }
            }
        }
        return mReportCommonService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<ReportCommonResponse> callBack) {
        // onNetStart runs synchronously on the caller's thread, before any network work begins.
        callBack.onNetStart();
        Call<String> stringCall = ApiReportCommon.getInstance().getConfigFromServer(params);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors pass null, so the callback gets no detail about the cause.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body or an empty body all skip these branches and end
                // in onNetFail below.
                if (response != null) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (!response.body().equals("")) {
                                String json = response.body();
                                // Malformed JSON is reported through onNetFail.
                                ReportCommonResponse releaseResponse;
                                // Catching the parse failure turns bad JSON into an ordinary
                                // failure instead of an exception inside the Retrofit callback.
                                try {
                                    releaseResponse = ReportCommonResponse.objectFromData(json);
                                } catch (RuntimeException e) {
                                    callBack.onNetFail(null);
                                    return;
                                }
                                callBack.onNetSuccess(releaseResponse);
                                // Returning here keeps the fall-through onNetFail from firing
                                // after a success.
                                return;
                            }
                        }
                    }
                }
                callBack.onNetFail(null);
            }
        });
        return stringCall;
    }
}
