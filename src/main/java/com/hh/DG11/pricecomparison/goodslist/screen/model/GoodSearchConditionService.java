/*
 * Singleton that runs the search-condition request asynchronously and turns Retrofit outcomes into
 * NetCallBack calls. onNetStart fires first, then exactly one of onNetSuccess or onNetFail. Every
 * failure is reported with null. The enqueued Call is returned so the caller can cancel it.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodSearchConditionService {

    private static volatile GoodSearchConditionService mGoodSearchConditionService;

    public static GoodSearchConditionService getGoodSearchConditionService() {
        if (mGoodSearchConditionService == null) {
            synchronized (GoodSearchConditionService.class) {
                if (mGoodSearchConditionService == null) {
                    mGoodSearchConditionService = new GoodSearchConditionService();
                }
            }
        }
        return mGoodSearchConditionService;
    }

    /**
     *搜索条件数据接口
     */
    public Call getConfig(HashMap<String, Object> params, final NetCallBack<GoodSearchConditionResponse> callBack) {
        // onNetStart runs on the calling thread before the request is built or enqueued.
        callBack.onNetStart();
        final Call<String> stringCall = ApiGoodSearchCondition.getInstance().getConfigFromServer(params);
        stringCall.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A response counts as usable only if it is HTTP 2xx with a non-null, non-empty
                // body. For example, a 500 response or an empty 200 body goes to onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    // A body that is not valid JSON is reported as a failure with null.
                    GoodSearchConditionResponse rsp;
                    try {
                        rsp = GoodSearchConditionResponse.objectFromData(s);
                    } catch (Exception e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(rsp);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors, and calls cancelled through the returned Call, also end in
                // onNetFail with null.
                callBack.onNetFail(null);
            }
        });
        return stringCall;
    }

}
