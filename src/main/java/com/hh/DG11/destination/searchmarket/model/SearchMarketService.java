/*
 * Runs the market search request asynchronously with the same callback contract as the
 * hot-search-words service: onNetStart on the calling thread, then onNetSuccess with the parsed
 * reply or onNetFail with null. A reply counts as success only with a 2xx status, a non-empty body
 * and a parse that does not throw. The returned Call lets the caller cancel the request.
 * Cancellation ends in onFailure and so in onNetFail.
 */
package com.hh.DG11.destination.searchmarket.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMarketService {
    private static volatile SearchMarketService mSearchMarketService;

    public static SearchMarketService getSearchMarketService() {
        if (mSearchMarketService == null) {
            synchronized (SearchMarketService.class) {
                if (mSearchMarketService == null) {
                    mSearchMarketService = new SearchMarketService();
                }
            }
        }
        return mSearchMarketService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<SearchMarketResponse> callBack) {
        // Called before enqueue, so a view can show loading before any network work starts.
        callBack.onNetStart();
        Call<String> configFromServer = ApiSearchMarket.getInstance().getConfigFromServer(params);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response != null && response.isSuccessful()) {
                    // Without this check an empty body would reach Gson, which returns null for
                    // empty input rather than throwing.
                    if (response.body() != null && !response.body().equals("")) {
                        String homeData = response.body();
                        // A parse error is reported as onNetFail with null.
                        SearchMarketResponse parsed;
                        try {
                            parsed = SearchMarketResponse.objectFromData(homeData);
                        } catch (RuntimeException e) {
                            callBack.onNetFail(null);
                            return;
                        }
                        // A body that is the JSON literal null also parses to null and is passed
                        // on as a success.
                        callBack.onNetSuccess(parsed);
                    } else {
                        callBack.onNetFail(null);
                    }
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors, timeouts and cancellation all land here, and the cause is
                // discarded.
                callBack.onNetFail(null);
            }
        });
        return configFromServer;
    }
}
