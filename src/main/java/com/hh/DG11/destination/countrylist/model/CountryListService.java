/*
 * Runs the country list request asynchronously and turns Retrofit's outcome into the NetCallBack
 * protocol: onNetStart first, then one of onNetFail or onNetSuccess. A shared, lazily built
 * instance is the entry point, and it holds no state of its own.
 */
package com.hh.DG11.destination.countrylist.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryListService {

    private static volatile CountryListService mCountryListService = null;

    public static CountryListService getCountryListService() {
        if (mCountryListService == null) {
            synchronized (CountryListService.class) {
                if (mCountryListService == null) {
                    mCountryListService = new CountryListService();
                }
            }
        }
        return mCountryListService;
    }

    /**
     * 调用接口获取返回对象
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<CountryListResponse> callback) {
        // onNetStart runs synchronously on the calling thread before the request is queued, so
        // loading can show before any reply arrives.
        callback.onNetStart();
        Call<String> call = ApiCountryList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status, a null body or an empty string body all count as failure, and
                // every failure path passes null rather than a parsed object.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callback.onNetFail(null);
                    return;
                }
                String json = response.body();
                // A malformed body makes Gson throw here; that is reported through onNetFail.
                CountryListResponse countryListResponse;
                try {
                    countryListResponse = CountryListResponse.objectFromData(json);
                } catch (RuntimeException e) {
                    callback.onNetFail(null);
                    return;
                }
                callback.onNetSuccess(countryListResponse);
            }
        });
        return call;
    }
}
