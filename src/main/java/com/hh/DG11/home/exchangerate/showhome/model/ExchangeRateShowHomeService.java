/*
 * Singleton that runs the show-home config request asynchronously and turns the Retrofit outcome
 * into NetCallBack calls. getConfig signals onNetStart synchronously before the request exists,
 * then enqueues the Call built by ApiExchangeRateShowHome. Later it reports exactly one of
 * onNetSuccess with the parsed response or onNetFail(null).
 */
package com.hh.DG11.home.exchangerate.showhome.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRateShowHomeService {

    private static volatile ExchangeRateShowHomeService mExchangeRateShowHomeService;

    public static ExchangeRateShowHomeService getExchangeRateShowHomeService() {
        if (mExchangeRateShowHomeService == null) {
            synchronized (ExchangeRateShowHomeService.class) {
                if (mExchangeRateShowHomeService == null) {
                    mExchangeRateShowHomeService = new ExchangeRateShowHomeService();
                }
            }
        }
        return mExchangeRateShowHomeService;
    }

    /**
     * Returns the enqueued Call, which the caller may keep in order to cancel the request.
     */
    public Call getConfig(HashMap<String,Object> params , final NetCallBack<ExchangeRateShowHomeResponse> callBack ) {
        callBack.onNetStart();
        Call<String> configFromServer = ApiExchangeRateShowHome.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A response is usable only if it is HTTP-successful with a non-null, non-empty
                // body; anything else, such as a 404 or an empty 200 body, becomes
                // onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    ExchangeRateShowHomeResponse exchangeRateShowHomeResponse;
                    // Catching Gson's exception turns a malformed body into onNetFail rather than
                    // a crash in the callback. The return stops onNetSuccess from also firing.
                    try {
                        exchangeRateShowHomeResponse = ExchangeRateShowHomeResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(exchangeRateShowHomeResponse);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellation also report onNetFail(null), so failure handlers
                // never receive a response object.
                callBack.onNetFail(null);
            }
        });
        return configFromServer;
    }
}
