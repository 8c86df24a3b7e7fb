/*
 * Singleton that runs the goods page list request and turns Retrofit's outcome into NetCallBack
 * events. onNetStart fires synchronously before the request is enqueued. After that comes one of
 * two results: onNetSuccess with the parsed response, or onNetFail with null. The body arrives as
 * a raw string and is parsed here, so a parse error takes the same failure path as an HTTP error.
 * The Call is returned so the caller can keep a handle on the request.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsRPageListService {
    private static volatile GoodsRPageListService mGoodsRPageListService;

    public static GoodsRPageListService getGoodsRPageListService() {
        if (mGoodsRPageListService == null) {
            synchronized (GoodsRPageListService.class) {
                if (mGoodsRPageListService == null) {
                    mGoodsRPageListService = new GoodsRPageListService();
                }
            }
        }

        return mGoodsRPageListService;
    }

    /**
     * Returns the raw Call type, although the call it holds is a Call<String>.
     */
    public Call getConfig(HashMap<String, Object> params,
                          final NetCallBack<GoodsRPageListResponse> callBack) {

        // Runs on the caller's thread before the call is even built, so the view shows loading
        // before any network work starts.
        callBack.onNetStart();
        Call<String> getConfig = ApiGoodsRPageList.getInstance().getConfigFromServer(params);
        getConfig.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An error status, a null body or an empty body all count as failure; a 200
                // response with body "" ends in onNetFail.
                if (!response.isSuccessful()
                        || response.body() == null
                        || response.body().equals("")) {

                    // Every failure path passes null, so NetCallBack implementations must not
                    // dereference the onNetFail argument.
                    callBack.onNetFail(null);

                } else {
                    String homeResponse = response.body();

                    // Parsing happens inside the Retrofit callback; a Gson exception here is
                    // reported through onNetFail.
                    GoodsRPageListResponse goodsRPageListResponse;
                    try {
                        goodsRPageListResponse = GoodsRPageListResponse.objectFromData(homeResponse);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Kept outside the try, so an exception thrown by onNetSuccess itself is not
                    // reported as a parse failure.
                    callBack.onNetSuccess(goodsRPageListResponse);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and failures to run the request end here, with the same null
                // argument as a bad response.
                callBack.onNetFail(null);
            }
        });

        return getConfig;
    }
}
