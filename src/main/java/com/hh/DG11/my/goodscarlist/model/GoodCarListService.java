package com.hh.DG11.my.goodscarlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodCarListService {
    private static volatile GoodCarListService mGoodCarListService;

    public static GoodCarListService getGoodCarListService() {
        if (mGoodCarListService == null) {
            synchronized (GoodCarListService.class) {
                if (mGoodCarListService == null) {
                    mGoodCarListService = new GoodCarListService();
                }
            }
        }

        return mGoodCarListService;
    }


    /**
     * onNetStart runs synchronously on the calling thread before the request is queued.
     */
    public Call getConfig(HashMap<String, Object> param, final NetCallBack<GoodCarListResponse> netCallBack) {

        netCallBack.onNetStart();

        Call<String> call = ApiGoodCarList.getInstance().getConfigFromServer(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures and bad replies both reach onNetFail with null, so callers
                // cannot tell them apart.
                netCallBack.onNetFail(null);
            }

            /**
             * Invoked for a received HTTP response.
             * <p>
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call {@link Response#isSuccessful()} to determine if the response indicates success.
             *
             * @param call
             * @param response
             */
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.d("A", "A");

                // Treats non-2xx codes, a null body and an empty body alike as failures.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {

                    String responseResult = response.body();

                    // A malformed body makes Gson throw here and is reported through onNetFail; valid
                    // JSON such as "null" yields a null entity passed to onNetSuccess.
                    GoodCarListResponse entity;
                    try {
                        entity = GoodCarListResponse.objectFromData(responseResult);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }

                    netCallBack.onNetSuccess(entity);
                } else {
                    netCallBack.onNetFail(null);
                }
            }
        });


        // Returned so the caller can cancel the request.
        return call;
    }
}
