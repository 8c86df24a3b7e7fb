/*
 * Stateless singleton that runs the goods-list and ad-category requests asynchronously and turns
 * each outcome into NetCallBack calls. Both methods follow the same flow: onNetStart fires on the
 * caller's thread, then the Call from ApiGoodsList is enqueued and returned. Retrofit's result
 * then becomes either onNetSuccess with the Gson-parsed object or onNetFail(null). A non-2xx
 * status, a null or empty body, a body that fails to parse and a network error all take the
 * failure path, so failure callbacks never receive data.
 */
package com.hh.DG11.pricecomparison.goodslist.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsListService {

    private static volatile GoodsListService mGoodsListService;

    public static GoodsListService getGoodsListService() {

        if (mGoodsListService == null) {
            synchronized (GoodsListService.class) {
                if (mGoodsListService == null) {
                    mGoodsListService = new GoodsListService();
                }
            }
        }
        return mGoodsListService;
    }

    public Call adCategoryGLRequest(HashMap<String, Object> params, final NetCallBack<LeftAdBannerBean> callback) {
        callback.onNetStart();
        Call<String> call = ApiGoodsList.getInstance().adCategoryGLRequest(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is checked for null before equals, so an absent body reports failure
                // instead of throwing.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    // Malformed JSON is reported through onNetFail.
                    LeftAdBannerBean configResponse;
                    try {
                        configResponse = LeftAdBannerBean.objectFromData(body);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(configResponse);
                }else{ callback.onNetFail(null); }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }

    /**
     * Same flow as adCategoryGLRequest, but parses the body as GoodsListResponse.
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodsListResponse> callback) {
        callback.onNetStart();
        Call<String> call = ApiGoodsList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call,
                                   Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    GoodsListResponse configResponse;
                    // A Gson parse error is caught here, so malformed JSON goes to onNetFail
                    // rather than escaping from onResponse.
                    try {
                        configResponse = GoodsListResponse.objectFromData(body);
                    } catch (RuntimeException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    callback.onNetSuccess(configResponse);
                }else{ callback.onNetFail(null); }
            }
            // Network errors are reported with a null payload, the same as a bad response.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onNetFail(null);
            }
        });
        return call;
    }

}
