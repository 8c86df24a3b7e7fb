/*
 * Runs the brand-by-index request asynchronously and turns its outcome into NetCallBack calls.
 * onNetStart fires synchronously before the call is queued. Later, exactly one of onNetSuccess or
 * onNetFail fires from Retrofit's callback, carrying either a parsed BrandByIndexResponse or null.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandByIndexService {
    private static volatile BrandByIndexService mBrandByIndexService;

    /**
     * Creates the singleton lazily with double-checked locking; the object holds no per-request
     * state.
     */
    public static BrandByIndexService getBrandByIndexService() {
        if (mBrandByIndexService == null) {
            synchronized (BrandByIndexService.class) {
                if (mBrandByIndexService == null) {
                    mBrandByIndexService = new BrandByIndexService();
                }
            }
        }
        return mBrandByIndexService;
    }

    /**
     * Returns the queued Call so the caller can cancel it; the map is forwarded untouched.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<BrandByIndexResponse> callBack) {
        callBack.onNetStart();
        final Call<String> result = ApiBrandByIndex.getInstance().getConfigFromServer(map);
        result.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Non-2xx codes, a null body and an empty body are all reported as failure with no
                // response object.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    // Parsing runs inside the callback; a parse exception is reported as
                    // onNetFail.
                    BrandByIndexResponse parsed;
                    try {
                        parsed = BrandByIndexResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(parsed);
                } else {
                    callBack.onNetFail(null);
                }
            }
        });
        return result;
    }
}
