/*
 * Runs the exchange-rate requests asynchronously and reports each one through a NetCallBack typed
 * to its reply class. Every method follows one path. onNetStart is called at once, ApiExchangeRate
 * builds the Call, the call is enqueued, and the Call is returned so the caller may cancel it. A
 * 2xx reply with a non-empty body is parsed with the matching objectFromData and sent to
 * onNetSuccess. Any other status, an empty body, a parse error or a transport failure ends in
 * onNetFail with null.
 */
package com.hh.DG11.home.exchangerate.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRateService {
    private static volatile ExchangeRateService mExchangeRateService;
    /**
     * Double-checked locking on a volatile field creates one shared instance; volatile keeps other
     * threads from seeing a partly built object.
     */
    public static ExchangeRateService getExchangeRateService() {
        if (mExchangeRateService == null) {
            synchronized (ExchangeRateService.class) {
                if (mExchangeRateService == null) {
                    mExchangeRateService = new ExchangeRateService();
                }
            }
        }
        return mExchangeRateService;
    }

    /**
     * 获取汇率
     *
     * @return
     */
    public Call getConfigFromServer(HashMap<String, Object> map, final NetCallBack<ExchangeRateResponse> callBack) {
        // onNetStart runs synchronously on the caller's thread before the call is enqueued, so the
        // loading state is set before any reply can arrive.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRate.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs a fixed tag and message for every reply, whatever its status.
                Log.d("A", "A");
                // A reply is usable only if its status is 2xx and its body is non-null and
                // non-empty. A 204, whose body Retrofit delivers as null, or an empty 200 both go
                // to onNetFail.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    // Parsing runs on Retrofit's callback thread, the main thread on Android, and
                    // malformed JSON is reported through onNetFail.
                    ExchangeRateResponse data;
                    try {
                        data = ExchangeRateResponse.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // onNetSuccess is called after the try block, so an exception thrown by the
                    // listener is not caught and misreported as a parse failure.
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Network errors, timeouts and cancellation arrive here. The cause is discarded,
                // so listeners learn only that the request failed.
                callBack.onNetFail(null);
            }
        });
        return call;
    }


    /**
     * 获取汇率（新接口）
     *
     * @return
     */
    public Call getNewConfigFromServer(HashMap<String, Object> map, final NetCallBack<ExchangeRateResponse> callBack) {
        // Same flow as getConfigFromServer, but sent to the new conversion endpoint, which
        // ApiExchangeRate calls without an explicit address.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRate.getInstance().getNewConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    ExchangeRateResponse bean;
                    try {
                        bean = ExchangeRateResponse.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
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


    /**
     * 获取是否是最新的汇率
     *
     * @return
     */
    public Call isNewRate(HashMap<String, Object> map, final NetCallBack<IsNewRateBean> callBack) {
        // Parses the reply into IsNewRateBean and passes it on; its obj flag is not read here.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRate.getInstance().isNewRate(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    IsNewRateBean bean;
                    try {
                        bean = IsNewRateBean.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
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


    /**
     * 获取汇率横幅
     *
     * @return
     */
    public Call loadRateBanner(HashMap<String, Object> map, final NetCallBack<RateBannerBean> callBack) {
        // Parses the reply into RateBannerBean. An empty banner list still counts as success,
        // because only the status and the body are checked, not the list.
        callBack.onNetStart();
        Call<String> call = ApiExchangeRate.getInstance().loadRateBanner(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String res = response.body();
                    RateBannerBean bean;
                    try {
                        bean = RateBannerBean.objectFromData(res);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(bean);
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
