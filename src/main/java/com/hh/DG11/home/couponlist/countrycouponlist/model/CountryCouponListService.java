/*
 * Runs the country coupon list request asynchronously and reports back through a NetCallBack.
 * onNetStart fires first, on the calling thread; after the call from ApiCountryCouponList is
 * enqueued, either onNetFail(null) or onNetSuccess with the parsed body follows. Failure covers
 * transport errors, unsuccessful responses, null or empty bodies and JSON that Gson rejects. The
 * service is a double-checked singleton with no state of its own, and getConfig returns the
 * enqueued call, which the caller can cancel.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 国家券列表的网络请求服务 单例模式
 */
public class CountryCouponListService {

    private static volatile CountryCouponListService mCountryCouponListService = null;

    /**
     * 单例构造 此处的 doubleCheck 保证 同步问题  详细请搜索 单例模式
     *
     * @return CountryCouponListService
     */
    public static CountryCouponListService getCountryCouponListService() {
        if (mCountryCouponListService == null) {
            synchronized (CountryCouponListService.class) {
                if (mCountryCouponListService == null) {
                    mCountryCouponListService = new CountryCouponListService();
                }
            }
        }
        return mCountryCouponListService;
    }

    /**
     * 国家券列表的网络请求
     *
     * @param commonParams 网络请求传入参数
     * @param callback     回调接口
     * @return Call
     */
    public Call getConfig(HashMap<String, Object> commonParams, final NetCallBack<CouponAreaResBean> callback) {
        callback.onNetStart();
        Call<String> callNet = ApiCountryCouponList.getInstance().getConfigFromServer(commonParams);
        callNet.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The throwable is dropped and null is passed, as in every other failure path, so
                // the callback cannot tell the causes apart.
                callback.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                if (response == null || !response.isSuccessful()) {
                    callback.onNetFail(null);
                } else if (response.body() == null || response.body().equals("")) {
                    callback.onNetFail(null);
                } else {
                    String data = response.body();
                    // The body is parsed as CouponAreaResBean, not as CountryCouponListResponse.
                    // Malformed JSON is reported through onNetFail.
                    CouponAreaResBean couponAreaResBean;
                    try {
                        couponAreaResBean = new Gson().fromJson(data, CouponAreaResBean.class);
                    } catch (JsonParseException e) {
                        callback.onNetFail(null);
                        return;
                    }
                    // Reached only after parsing succeeds; each failure path above ends without
                    // calling onNetSuccess.
                    callback.onNetSuccess(couponAreaResBean);
                }
            }
        });
        return callNet;
    }
}
