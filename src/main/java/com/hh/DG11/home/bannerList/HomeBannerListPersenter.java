/*
 * Fetches the home banner list and moves a view through loading, error and result states.
 * getBannerList collects the token, device id, device key, app version name and jf value from
 * SharedPreferencesUtils, then switches the view to loading. It then enqueues an asynchronous
 * request, and the callback hides loading and either shows the error view or hands over the parsed
 * HomeBannerListBean. The attached view is the only shared state: detachView clears it, and every
 * callback checks it for null, so a response that arrives after detach updates nothing.
 */
package com.hh.DG11.home.bannerList;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeBannerListPersenter {

    /**
     * Becomes null after detachView runs, so every use of it sits behind a null check.
     */
    private IHomeBannerListView mIHomeBannerListView;

    public HomeBannerListPersenter(IHomeBannerListView iHomeBannerListView) {
        mIHomeBannerListView = iHomeBannerListView;
    }

    /**
     * Call this when the screen goes away so that late network callbacks stop touching it; the
     * request itself keeps running, because nothing here cancels it.
     */
    public void detachView() {
        if (mIHomeBannerListView != null) {
            mIHomeBannerListView = null;
        }
    }

    public void getBannerList() {
        HashMap<String, Object> bannerListParams = new HashMap<>();
        bannerListParams.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        bannerListParams.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        bannerListParams.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        bannerListParams.put("version", MyApplication.packageInfo().versionName);
        bannerListParams.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // Resets the screen before the request starts: loading is shown and any earlier error is
        // hidden.
        if (mIHomeBannerListView != null) {
            mIHomeBannerListView.showOrHideLoading(true);
            mIHomeBannerListView.showOrHideErrorView(false);
        }

        final Call<String> call = ApiGenerator.getApiService().moreHomeBannerListRequest(bannerListParams);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIHomeBannerListView != null) {
                    mIHomeBannerListView.showOrHideLoading(false);
                    mIHomeBannerListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // A non-2xx status, a missing body and an empty body are all treated as failure,
                // the same as a network error in onFailure.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    if (mIHomeBannerListView != null) {
                        mIHomeBannerListView.showOrHideLoading(false);
                        mIHomeBannerListView.showOrHideErrorView(true);
                    }
                } else {
                    String json = response.body();
                    if (mIHomeBannerListView != null) {
                        // Gson parsing runs only when a view is attached; a malformed body shows
                        // the error view.
                        HomeBannerListBean bean;
                        try {
                            bean = new Gson().fromJson(json, HomeBannerListBean.class);
                        } catch (RuntimeException e) {
                            mIHomeBannerListView.showOrHideLoading(false);
                            mIHomeBannerListView.showOrHideErrorView(true);
                            return;
                        }
                        mIHomeBannerListView.showOrHideLoading(false);
                        mIHomeBannerListView.showOrHideErrorView(false);
                        mIHomeBannerListView.backBannerList(bean);
                    }
                }
            }
        });


    }

}
