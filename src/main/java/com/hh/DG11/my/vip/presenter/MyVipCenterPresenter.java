/*
 * Fetches the VIP center sign record for a given display type and page marker, and hands the
 * result to an attached view. The request carries the caller's arguments plus the user token,
 * device identifiers, app version name and stored app path. The loading indicator is shown before
 * the call. Each outcome that reaches a still-attached view hides it and calls vipCenterBack, with
 * null for any failure. Calling detachView drops the view, so responses that arrive later are
 * ignored.
 */
package com.hh.DG11.my.vip.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vip.MyVipCenterBean;
import com.hh.DG11.my.vip.view.IMyVipCenterView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVipCenterPresenter {

    private IMyVipCenterView mIMyVipCenterView;

    public MyVipCenterPresenter(IMyVipCenterView iMyProfitView) {
        this.mIMyVipCenterView = iMyProfitView;
    }

    /**
     * Clearing the reference makes pending callbacks skip all view updates; it does not cancel the
     * request.
     */
    public void detachView() {
        if (null != mIMyVipCenterView) {
            mIMyVipCenterView = null;
        }
    }

    /**
     * showType is final so the callbacks can pass it back unchanged with each result, whether the
     * request succeeded or failed.
     */
    public void loadMyVipCenter(final String showType, int next) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showType", showType);
        params.put("next", next);
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mIMyVipCenterView != null) mIMyVipCenterView.showOrHideLoading(true);

        ApiGenerator.getApiService().myVipSignRecord(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A successful status with a missing or empty body counts as a failure and goes to
                // the else branch.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    if (mIMyVipCenterView != null) {
                        mIMyVipCenterView.showOrHideLoading(false);
                        MyVipCenterBean myVipCenterBean;
                        // A body that fails to parse yields a null result instead of an exception
                        // escaping the callback.
                        try {
                            myVipCenterBean = MyVipCenterBean.objectFromData(data);
                        } catch (RuntimeException e) {
                            mIMyVipCenterView.vipCenterBack(null, showType);
                            return;
                        }
                        mIMyVipCenterView.vipCenterBack(myVipCenterBean, showType);
                    }
                } else {
                    if (mIMyVipCenterView != null) {
                        mIMyVipCenterView.showOrHideLoading(false);
                        mIMyVipCenterView.vipCenterBack(null, showType);
                    }
                }
            }

            // Network errors end the same way as bad responses: loading is hidden and the result
            // is null.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMyVipCenterView != null) {
                    mIMyVipCenterView.showOrHideLoading(false);
                    mIMyVipCenterView.vipCenterBack(null, showType);
                }
            }
        });
    }
}
