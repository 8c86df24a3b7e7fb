/*
 * Fetches the VIP level from the API and hands the parsed result to an attached view.
 * loadMyVipLevel builds a parameter map from stored credentials and app info, shows the loading
 * indicator, and enqueues an asynchronous Retrofit call. With a view attached, every outcome hides
 * the indicator and calls vipLevelBack, passing null on any failure. detachView clears the view
 * reference, and each callback checks it first, so responses arriving after detach are dropped.
 */
package com.hh.DG11.my.vipLevel.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vipLevel.VipLevelBean;
import com.hh.DG11.my.vipLevel.view.IMyVipLevelView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVipLevelPresenter {

    private IMyVipLevelView mIMyVipLevelView;

    public MyVipLevelPresenter(IMyVipLevelView view) {
        mIMyVipLevelView = view;
    }

    public void detachView() {
        if (mIMyVipLevelView != null) {
            mIMyVipLevelView = null;
        }
    }

    public void loadMyVipLevel() {
        // Every value is read fresh on each call, so a token or device key stored after an earlier
        // load is used on the next one.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));

        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);

        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIMyVipLevelView != null) {
            mIMyVipLevelView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService()
                .myVipLevel(map)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A missing or empty body counts as failure and goes to the else branch,
                        // which reports null.
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                            String json = response.body();
                            if (mIMyVipLevelView != null) {
                                mIMyVipLevelView.showOrHideLoading(false);
                                VipLevelBean vipLevelBean;
                                try {
                                    // A RuntimeException while parsing is also reported as null,
                                    // so the view gets the same null for malformed JSON, HTTP
                                    // errors and network failures.
                                    vipLevelBean = VipLevelBean.objectFromData(json);
                                } catch (RuntimeException e) {
                                    mIMyVipLevelView.vipLevelBack(null);
                                    return;
                                }
                                mIMyVipLevelView.vipLevelBack(vipLevelBean);
                            }
                        } else {
                            if (mIMyVipLevelView != null) {
                                mIMyVipLevelView.showOrHideLoading(false);
                                mIMyVipLevelView.vipLevelBack(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (mIMyVipLevelView != null) {
                            mIMyVipLevelView.showOrHideLoading(false);
                            mIMyVipLevelView.vipLevelBack(null);
                        }
                    }
                });
    }
}
