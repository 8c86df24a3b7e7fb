/*
 * Runs a country search against the server and returns the parsed CouponSearchResBean to an
 * ICouponSearchView through backSearch. search builds its own parameter map, shows loading and
 * hides any earlier error, then queues the Retrofit call. On reply it either delivers the result
 * or switches the view to its error state. detachView nulls the only field, and each callback
 * checks that field, so late replies are dropped.
 */
package com.hh.DG11.home.morecouponlist.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.home.morecouponlist.model.CouponSearchResBean;
import com.hh.DG11.home.morecouponlist.view.ICouponSearchView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponSearchPresenter {

    private ICouponSearchView mIMoreCouponListView;

    public CouponSearchPresenter(ICouponSearchView mIMoreCouponListView) {
        this.mIMoreCouponListView = mIMoreCouponListView;
    }

    public void detachView() {
        if (mIMoreCouponListView != null) {
            mIMoreCouponListView = null;
        }
    }

    public void search() {
        // A new map is built for each call, so the caller supplies no filters. Only the five
        // stored session and device values are sent.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        dataMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        dataMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        dataMap.put("version", MyApplication.packageInfo().versionName);
        dataMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIMoreCouponListView != null){
            mIMoreCouponListView.showOrHideLoading(true);
            // Clearing the error view here means a retry after a failure shows only the loading
            // state.
            mIMoreCouponListView.showOrHideErrorView(false);
        }
        Call<String> request =  ApiGenerator.getApiService().moreCountrySearchListRequest("https://api.backend.example",dataMap);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // A non-2xx status, a null body or an empty body goes to the error branch without
                // being parsed.
                if (response.isSuccessful() && response.body() != null &&
                        !response.body().equals("")) {
                    String responseStr = response.body();
                    if (mIMoreCouponListView != null){
                        mIMoreCouponListView.showOrHideLoading(false);
                        mIMoreCouponListView.showOrHideErrorView(false);
                        Gson gson = new Gson();
                        CouponSearchResBean res;
                        try {
                            res = gson.fromJson(responseStr, CouponSearchResBean.class);
                        } catch (RuntimeException e) {
                            // Unparseable JSON is handled like a failed reply, so backSearch only
                            // ever receives a bean that Gson produced.
                            mIMoreCouponListView.showOrHideLoading(false);
                            mIMoreCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        mIMoreCouponListView.backSearch(res);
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
                // A transport failure ends in the same error state as a bad reply.
                if (mIMoreCouponListView != null){
                    mIMoreCouponListView.showOrHideLoading(false);
                    mIMoreCouponListView.showOrHideErrorView(true);
                }
            }
        });
    }
}
