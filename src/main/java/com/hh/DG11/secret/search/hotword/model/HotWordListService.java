/*
 * Runs the hot word list request and reports it through NetCallBack. onNetStart fires before the
 * call is queued. A transport error, an unsuccessful or empty response, or an unparseable body
 * then gives a single onNetFail with a null argument; otherwise onNetSuccess gets the parsed
 * HotWordListResponse. The returned call is already queued, and the caller can cancel it.
 */
package com.hh.DG11.secret.search.hotword.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotWordListService {
    private static volatile HotWordListService mHotWordListService;

    public static HotWordListService getHotWordListService() {
        if (mHotWordListService == null) {
            synchronized (HotWordListService.class) {
                if (mHotWordListService == null) {
                    mHotWordListService = new HotWordListService();
                }

            }
        }
        return mHotWordListService;
    }

    /**
     * The callback must not be null, and onNetStart runs on the calling thread before anything is
     * sent.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<HotWordListResponse> callBack) {
        callBack.onNetStart();

        Call<String> call = ApiHotWordList.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A 2xx reply with a missing or empty body counts as a failure.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                } else {
                    String string = response.body();
                    // A malformed body is reported through onNetFail.
                    HotWordListResponse obj;
                    try {
                        obj = HotWordListResponse.objectFromData(string);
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
