/*
 * Runs the first two steps of a VIP withdrawal for a view: step 1 loads the account state and step
 * 2 sends an amount. Each call adds the session token, device id and key, app version and jf value
 * from SharedPreferencesUtils, then shows the loading indicator and enqueues a Retrofit call. On
 * every outcome it hides the indicator and hands the view either the parsed bean or null. Null
 * thus stands for any failure: network, HTTP, empty body or bad JSON.
 */
package com.hh.DG11.my.vipWithdrawal.persenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep1Bean;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep2Bean;
import com.hh.DG11.my.vipWithdrawal.view.IVipWithdrawalView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipWithdrawalPresenter {

    /**
     * Set by the constructor and cleared only by detachView. Every callback checks it for null,
     * because a reply can arrive after the view is gone.
     */
    private IVipWithdrawalView mVipWithdrawalView;

    public VipWithdrawalPresenter(IVipWithdrawalView withdrawalView) {
        mVipWithdrawalView = withdrawalView;
    }

    /**
     * Call this when the view is destroyed. Pending calls still run to the end but then skip the
     * view.
     */
    public void detachView() {
        if (mVipWithdrawalView != null) {
            mVipWithdrawalView = null;
        }
    }

    /**
     * Reads MyApplication.instance, so the application object must already exist.
     */
    public void loadWithdrawalStep1() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mVipWithdrawalView != null) {
            mVipWithdrawalView.showOrHideLoading(true);
        }
        // enqueue returns at once. The result arrives later in a Retrofit callback, which runs on
        // the main thread on Android.
        Call<String> call = ApiGenerator.getApiService().withdrawalStep1(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or I/O failure. The view gets null here too, so it cannot tell this
                // apart from a bad response.
                if (mVipWithdrawalView != null) {
                    mVipWithdrawalView.showOrHideLoading(false);
                    mVipWithdrawalView.withdrawalStep1Back(null);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // An empty body, or one that fails to parse as JSON, is treated like an HTTP error.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();

                    // If the view was detached, the body is dropped without being parsed.
                    if (mVipWithdrawalView != null) {
                        mVipWithdrawalView.showOrHideLoading(false);
                        VipWithdrawalStep1Bean step1Bean;
                        try {
                            step1Bean = VipWithdrawalStep1Bean.objectFromData(str);
                        } catch (RuntimeException e) {
                            mVipWithdrawalView.withdrawalStep1Back(null);
                            return;
                        }
                        mVipWithdrawalView.withdrawalStep1Back(step1Bean);
                    }
                } else {
                    if (mVipWithdrawalView != null) {
                        mVipWithdrawalView.showOrHideLoading(false);
                        mVipWithdrawalView.withdrawalStep1Back(null);
                    }
                }
            }
        });
    }

    /**
     * amount is sent as a Double. position is not sent; it is only echoed back in the final
     * callback so the view can match the reply to its item. For example, loadWithdrawalStep2(50.0,
     * 2) ends in withdrawalStep2Back(bean or null, 2).
     */
    public void loadWithdrawalStep2(double amount, final int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mVipWithdrawalView != null) {
            mVipWithdrawalView.showOrHideLoading(true);
        }
        Call<String> call = ApiGenerator.getApiService().withdrawalStep2(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mVipWithdrawalView != null) {
                    mVipWithdrawalView.showOrHideLoading(false);
                    mVipWithdrawalView.withdrawalStep2Back(null ,position);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();

                    if (mVipWithdrawalView != null) {
                        mVipWithdrawalView.showOrHideLoading(false);
                        VipWithdrawalStep2Bean step2Bean;
                        try {
                            step2Bean = VipWithdrawalStep2Bean.objectFromData(str);
                        } catch (RuntimeException e) {
                            // Same null as the HTTP-error branch below, with position still passed
                            // through.
                            mVipWithdrawalView.withdrawalStep2Back(null ,position);
                            return;
                        }
                        mVipWithdrawalView.withdrawalStep2Back(step2Bean ,position);
                    }
                } else {
                    if (mVipWithdrawalView != null) {
                        mVipWithdrawalView.showOrHideLoading(false);
                        mVipWithdrawalView.withdrawalStep2Back(null ,position);
                    }
                }
            }
        });
    }

}
