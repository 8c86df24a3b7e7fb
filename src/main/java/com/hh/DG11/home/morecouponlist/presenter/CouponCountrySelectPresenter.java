/*
 * Asks the server for a country list and pushes the result into an ICouponCountrySelectView. Both
 * public loaders follow one flow: add the stored session and device values to the caller's map,
 * show loading, and queue the Retrofit call. On reply they either hand a parsed
 * CouponCountryResBean to refreshMoreCouponListView or hide loading and show the error view. They
 * differ only in the API method they call. The view reference is the only state: detachView clears
 * it, and each callback checks it first, so replies that arrive after detaching change nothing.
 */
package com.hh.DG11.home.morecouponlist.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.home.morecouponlist.model.CouponCountryResBean;
import com.hh.DG11.home.morecouponlist.view.ICouponCountrySelectView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponCountrySelectPresenter {
    /**
     * Set only by the constructor and cleared by detachView. Once cleared it stays null, so a
     * detached presenter updates no view on later loads.
     */
    private ICouponCountrySelectView mIMoreCouponListView;

    public CouponCountrySelectPresenter(ICouponCountrySelectView mIMoreCouponListView) {
        this.mIMoreCouponListView = mIMoreCouponListView;
    }

    public void detachView() {
        if (mIMoreCouponListView != null) {
            mIMoreCouponListView = null;
        }
    }

    /**
     * Writes token, deviceId, deviceKey, version and jf into the caller's own map, replacing any
     * values already held under those keys, so the map stays changed after the call returns. The
     * request is sent even when no view is attached.
     */
    public void loadStart(HashMap<String, Object> dataMap) {
        dataMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        dataMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        dataMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        dataMap.put("version", MyApplication.packageInfo().versionName);
        dataMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Only the loading state is set here. The error view is not touched until a reply or
        // failure arrives.
        if (mIMoreCouponListView != null) {
            mIMoreCouponListView.showOrHideLoading(true);
        }
        Call<String> request =  ApiGenerator.getApiService().moreCountryListRequest(dataMap);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Only a successful status with a non-null, non-empty body is parsed. Anything
                // else, including an empty string body, takes the error branch.
                if (response.isSuccessful() && response.body() != null &&
                        !response.body().equals("")) {
                    String responseStr = response.body();
                    if (mIMoreCouponListView != null){
                        mIMoreCouponListView.showOrHideLoading(false);
                        // The error view is hidden before parsing. If parsing then fails, the
                        // catch below turns it back on.
                        mIMoreCouponListView.showOrHideErrorView(false);
                        Gson gson = new Gson();
                        // A body that is not valid JSON shows the error view, like a failed reply.
                        CouponCountryResBean res;
                        try {
                            res = gson.fromJson(responseStr, CouponCountryResBean.class);
                        } catch (RuntimeException e) {
                            mIMoreCouponListView.showOrHideLoading(false);
                            mIMoreCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        mIMoreCouponListView.refreshMoreCouponListView(res);
                    }
                } else {
                    if (mIMoreCouponListView != null){
                        mIMoreCouponListView.showOrHideLoading(false);
                        mIMoreCouponListView.showOrHideErrorView(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMoreCouponListView != null){
                    mIMoreCouponListView.showOrHideLoading(false);
                    mIMoreCouponListView.showOrHideErrorView(true);
                }
            }
        });
    }

    /**
     * Prepares the request and handles the reply the same way as loadStart, and changes the
     * caller's map in the same way. The difference is that it sends the request through
     * mallRankingCountryListRequest. The reply is still parsed into a CouponCountryResBean and
     * delivered through refreshMoreCouponListView.
     */
    public void MallRankingloadStart(HashMap<String, Object> dataMap) {
        dataMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        dataMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        dataMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        dataMap.put("version", MyApplication.packageInfo().versionName);
        dataMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIMoreCouponListView != null) {
            mIMoreCouponListView.showOrHideLoading(true);
        }
        Call<String> request =  ApiGenerator.getApiService().mallRankingCountryListRequest(dataMap);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful() && response.body() != null &&
                        !response.body().equals("")) {
                    String responseStr = response.body();
                    if (mIMoreCouponListView != null){
                        mIMoreCouponListView.showOrHideLoading(false);
                        mIMoreCouponListView.showOrHideErrorView(false);
                        Gson gson = new Gson();
                        CouponCountryResBean res;
                        try {
                            res = gson.fromJson(responseStr, CouponCountryResBean.class);
                        } catch (RuntimeException e) {
                            mIMoreCouponListView.showOrHideLoading(false);
                            mIMoreCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        mIMoreCouponListView.refreshMoreCouponListView(res);
                    }
                } else {
                    if (mIMoreCouponListView != null){
                        mIMoreCouponListView.showOrHideLoading(false);
                        mIMoreCouponListView.showOrHideErrorView(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures, such as no connection or a cancelled call, end like a bad
                // reply: loading off, error view on.
                if (mIMoreCouponListView != null){
                    mIMoreCouponListView.showOrHideLoading(false);
                    mIMoreCouponListView.showOrHideErrorView(true);
                }
            }
        });
    }
}
