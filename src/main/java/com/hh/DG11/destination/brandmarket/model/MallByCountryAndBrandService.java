/*
 * Runs the mall-list request and turns its outcome into NetCallBack events. getConfig calls
 * onNetStart, builds the Call through ApiMallByCountryAndBrand and enqueues it. It then reports
 * either onNetSuccess with the parsed reply or onNetFail with null. The Call is returned to the
 * caller as well. Only one instance is created, using the same double-checked locking as the API
 * holder.
 */
package com.hh.DG11.destination.brandmarket.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallByCountryAndBrandService {

    private static volatile MallByCountryAndBrandService mMallByCountryAndBrandService;

    public static MallByCountryAndBrandService getMallByCountryAndBrandService() {
        if (mMallByCountryAndBrandService == null) {
            synchronized (MallByCountryAndBrandService.class) {
                if (mMallByCountryAndBrandService == null) {
                    mMallByCountryAndBrandService = new MallByCountryAndBrandService();
                }
            }
        }
        return mMallByCountryAndBrandService;
    }

    public Call getConfig(HashMap<String, Object> map, final NetCallBack<MallByCountryAndBrandResponse> callBack) {
        // onNetStart runs on the caller's thread before the request is built, so the loading
        // indicator shows even if building the call fails.
        callBack.onNetStart();
        Call<String> call = ApiMallByCountryAndBrand.getInstance().getConfigFromServer(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // An HTTP error status, a missing body or an empty body all count as failure.
                // Every failure path in this method passes null, so callers never get a response
                // object on failure.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String data = response.body();
                // Gson returns null for some inputs, which is passed on as is; malformed JSON is
                // reported as a failure with a null response.
                MallByCountryAndBrandResponse result;
                try {
                    result = MallByCountryAndBrandResponse.objectFromData(data);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(result);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
