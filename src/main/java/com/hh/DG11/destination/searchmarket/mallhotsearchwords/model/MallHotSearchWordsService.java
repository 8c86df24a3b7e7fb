/*
 * Sends the hot-search-words request asynchronously and turns every outcome into NetCallBack
 * calls: onNetStart first, then onNetSuccess or onNetFail. Success needs an HTTP 2xx status, a
 * non-empty body and a parse that does not throw. Every other path reports onNetFail with null, so
 * callers get no detail about the cause. The service is a lazily created singleton that holds no
 * state besides its own instance.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallHotSearchWordsService {
    private static volatile MallHotSearchWordsService mMallHotSearchWordsService;

    public static MallHotSearchWordsService getMallHotSearchWordsService() {
        if (mMallHotSearchWordsService == null) {
            synchronized (MallHotSearchWordsService.class) {
                if (mMallHotSearchWordsService == null) {
                    mMallHotSearchWordsService = new MallHotSearchWordsService();
                }
            }
        }
        return mMallHotSearchWordsService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<MallHotSearchWordsResponse> callBack) {
        // onNetStart runs on the caller's thread before the request is queued, so it always comes
        // before the result callback.
        callBack.onNetStart();
        Call<String> configFromServer = ApiMallHotSearchWords.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // isSuccessful is true only for status codes 200 to 299; any other code falls
                // through to onNetFail.
                if (response != null && response.isSuccessful()) {
                    // A null body or an empty string is reported as a failure rather than as an
                    // empty result.
                    if (response.body() != null && !response.body().equals("")) {
                        String homeData = response.body();
                        // A malformed body makes Gson throw while parsing; that ends in onNetFail.
                        MallHotSearchWordsResponse data;
                        try {
                            data = MallHotSearchWordsResponse.objectFromData(homeData);
                        } catch (RuntimeException e) {
                            callBack.onNetFail(null);
                            return;
                        }
                        callBack.onNetSuccess(data);
                    } else {
                        callBack.onNetFail(null);
                    }
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors, timeouts and cancellation of the returned Call all arrive
                // here, and the cause is discarded.
                callBack.onNetFail(null);
            }
        });
        // The Call is returned so the caller can cancel the request.
        return configFromServer;
    }
}
