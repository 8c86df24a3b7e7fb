/*
 * Runs the history requests asynchronously and turns their outcome into NetCallBack events. Each
 * method calls onNetStart, builds the Call through ApiExchangeRateHistory, enqueues it and returns
 * it so the caller can cancel it. When the reply arrives, a successful non-empty body is parsed
 * into ExchangeRateHistoryResponse and passed to onNetSuccess. An HTTP error, an empty body, a
 * parse error or a transport failure calls onNetFail with null. The two methods differ only in
 * which endpoint they use.
 */
package com.hh.DG11.home.exchangerate.history.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRateHistoryService {
    private static volatile ExchangeRateHistoryService mExchangeRateHistoryService;
    public static ExchangeRateHistoryService getExchangeRateHistoryService() {
        if (mExchangeRateHistoryService == null) {
            synchronized (ExchangeRateHistoryService.class) {
                if (mExchangeRateHistoryService == null) {
                    mExchangeRateHistoryService = new ExchangeRateHistoryService();
                }
            }
        }
        return mExchangeRateHistoryService;
    }
    /**
     * 获取汇率历史
     *
     * @return
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<ExchangeRateHistoryResponse> callBack) {
        // onNetStart fires on the caller's thread before the request is built, so the caller's
        // loading state begins before any reply can arrive.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRateHistory.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Three conditions gate success: a 2xx status, a non-null body and a non-empty
                // body. For example, a 200 reply with an empty body goes to onNetFail.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    // A body that is not JSON is reported through onNetFail.
                    ExchangeRateHistoryResponse data;
                    try {
                        data = ExchangeRateHistoryResponse.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // onNetSuccess is called outside the try block, so an exception thrown by the
                    // listener is not caught and misreported as a parse failure.
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Transport errors, timeouts and cancellation arrive here. The Throwable is
                // dropped, so listeners cannot tell why the request failed.
                callBack.onNetFail(null);
            }
        });
        // The enqueued Call is returned so the caller can cancel it, for example when its screen
        // closes.
        return call;
    }

    /**
     * 获取汇率历史（新接口）
     *
     * @return
     */
    public Call getNewConfig(HashMap<String, Object> map, final NetCallBack<ExchangeRateHistoryResponse> callBack) {
        // Same flow as getConfig, but sent to the new history endpoint.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRateHistory.getInstance().getNewConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    ExchangeRateHistoryResponse data;
                    try {
                        data = ExchangeRateHistoryResponse.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
