/*
 * Sends the edited text and turns the HTTP outcome into NetCallBack events. getConfig first calls
 * onNetStart and then enqueues the Call from ApiGoodsDetailAddWordsEditWords. Later it reports one
 * of two results: onNetSuccess with the parsed GoodsDetailAddWordsEditWordsResponse, or onNetFail
 * with null. The Call is returned so a caller can keep or cancel it.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsDetailAddWordsEditWordsService {
    /**
     * Volatile for the double-checked lock in the getter below; the service keeps no other state.
     */
    private volatile static GoodsDetailAddWordsEditWordsService mGoodsDetailAddWordsEditWordsService = null;

    /**
     * 单例模式
     */
    public static GoodsDetailAddWordsEditWordsService getGoodsDetailAddWordsEditWordsService() {
        if (mGoodsDetailAddWordsEditWordsService == null) {
            synchronized (GoodsDetailAddWordsEditWordsService.class) {
                if (mGoodsDetailAddWordsEditWordsService == null) {
                    mGoodsDetailAddWordsEditWordsService = new GoodsDetailAddWordsEditWordsService();
                }
            }
        }
        return mGoodsDetailAddWordsEditWordsService;
    }


    /**
     * 向后台提交修改后的文字
     *
     * @param callBack 回调方法
     */
    public Call getConfig(final HashMap<String, Object> parms, final NetCallBack<GoodsDetailAddWordsEditWordsResponse> callBack) {
        // Runs on the caller's thread before the request is even built, so the view can show
        // loading first.
        callBack.onNetStart();
        Call<String> configFromServer = ApiGoodsDetailAddWordsEditWords.getInstance().getConfigFromServer(parms);
        configFromServer.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // A non-2xx status, a null body and an empty body all go to onNetFail, the same as
                // a transport error in onFailure.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String jsonString = response.body();
                    // The parse runs inside onResponse; a parse exception is reported through
                    // onNetFail.
                    GoodsDetailAddWordsEditWordsResponse result;
                    try {
                        result = GoodsDetailAddWordsEditWordsResponse.objectFromData(jsonString);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Reached only when the Gson parse threw nothing.
                    callBack.onNetSuccess(result);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });

        return configFromServer;
    }
}
