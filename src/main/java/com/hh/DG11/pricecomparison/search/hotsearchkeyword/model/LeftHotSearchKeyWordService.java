/*
 * Sends the hot keyword and default search word requests and reports each outcome through a
 * NetCallBack. Both methods follow the same order: onNetStart runs at once, the Retrofit call is
 * queued, and its reply then leads to exactly one onNetSuccess with the parsed bean or one
 * onNetFail(null). A transport failure, a non-2xx status, a null or empty body, or JSON that
 * cannot be parsed all count as failure. Each method returns the queued Call so the caller can
 * cancel it.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeftHotSearchKeyWordService {
    private static volatile LeftHotSearchKeyWordService mLeftHotSearchKeyWordService = null;

    /**
     * Public, so the lazily shared instance is not the only way to create one, and instances hold
     * no state.
     */
    public LeftHotSearchKeyWordService() {
    }

    public static LeftHotSearchKeyWordService getLeftHotSearchKeyWordService() {
        if (mLeftHotSearchKeyWordService == null) {
            synchronized (LeftHotSearchKeyWordService.class) {
                if (mLeftHotSearchKeyWordService == null) {
                    mLeftHotSearchKeyWordService = new LeftHotSearchKeyWordService();
                }
            }
        }
        return mLeftHotSearchKeyWordService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<LeftHotSearchKeyWordResponse> callback) {
        // Runs on the caller's thread before the request is queued, so loading indicators appear
        // before any reply.
        callback.onNetStart();
        Call<String> configFromServer = ApiLeftHotSearchKeyWord.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures always pass null, so onNetFail handlers must not read the bean.
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Checks that a response exists, has a 2xx status and has a non-empty body before
                // parsing. A 404, for example, goes to the else branch.
                if (response != null && response.isSuccessful() &&
                        response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    // Malformed JSON is reported through onNetFail.
                    LeftHotSearchKeyWordResponse feedBackResponse;
                    try {
                        feedBackResponse = LeftHotSearchKeyWordResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        // Returning here makes sure onNetSuccess never follows an onNetFail for
                        // the same reply.
                        return;
                    }

                    callback.onNetSuccess(feedBackResponse);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        // This is the same Call already queued, so cancel() on it stops the pending callbacks.
        return configFromServer;
    }


    /**
     * Same start, queue and parse flow as getConfig, parsed into LeftDefaultSearchWordBean
     * instead.
     */
    public Call getSearchWords(HashMap<String, Object> params, final NetCallBack<LeftDefaultSearchWordBean> callback) {
        callback.onNetStart();
        Call<String> configFromServer = ApiLeftHotSearchKeyWord.getInstance().getSearchWords(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx statuses and null or empty bodies take the else branch and report
                // onNetFail(null).
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    LeftDefaultSearchWordBean feedBackResponse;
                    try {
                        feedBackResponse = LeftDefaultSearchWordBean.objectFromData(s);
                    } catch (RuntimeException e) {
                        // Parse errors are reported as failures instead of reaching onNetSuccess.
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(feedBackResponse);
                } else {
                    callback.onNetFail(null);
                }
            }
        });
        return configFromServer;
    }


}
