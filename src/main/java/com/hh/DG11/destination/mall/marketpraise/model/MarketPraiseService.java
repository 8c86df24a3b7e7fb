/*
 * Shared singleton that sends the praise request and reports it through a NetCallBack: onNetStart
 * at once, then asynchronously either onNetSuccess with the parsed reply or onNetFail with null.
 * ApiMarketPraise builds the request and this class enqueues it. The call is returned so the
 * caller can cancel it.
 */
package com.hh.DG11.destination.mall.marketpraise.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketPraiseService {

    private static volatile MarketPraiseService mMarketPraiseService;

    /**
     * Double-checked locking over the volatile field creates at most one instance.
     */
    public static MarketPraiseService getMarketPraiseService() {
        if (mMarketPraiseService == null) {
            synchronized (MarketPraiseService.class) {
                if (mMarketPraiseService == null) {
                    mMarketPraiseService = new MarketPraiseService();
                }
            }
        }
        return mMarketPraiseService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<MarketPraiseResponse> callBack) { // 获取网络请求配置
        // Runs synchronously before the call exists, so loading shows even while the request is
        // being built.
        callBack.onNetStart();
        ApiMarketPraise apiMarketPraise = ApiMarketPraise.getInstance();
        Call<String> call = apiMarketPraise.getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Connection errors and cancellation end here, and the cause is dropped.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Anything but a non-empty 2xx body counts as failure, as does a Gson parse error.
                // The reply's success field is not checked.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();
                    MarketPraiseResponse getConfig;
                    try {
                        getConfig = MarketPraiseResponse.objectFromData(str);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Outside the try, so a failure inside the success handler is not reported as
                    // onNetFail.
                    callBack.onNetSuccess(getConfig);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return call;
    }
}
