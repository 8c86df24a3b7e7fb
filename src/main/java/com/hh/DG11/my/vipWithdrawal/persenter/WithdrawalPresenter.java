/*
 * Sends the final withdrawal request for an IVipOtherWithdrawalView and passes it the parsed
 * VipWithdrawalStep3Bean, or null on any failure. The caller supplies the form fields in a map.
 * The presenter adds the session and device entries, shows the loading indicator, and hides it in
 * each callback before reporting. detachView nulls the view so that late replies are ignored.
 */
package com.hh.DG11.my.vipWithdrawal.persenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep3Bean;
import com.hh.DG11.my.vipWithdrawal.view.IVipOtherWithdrawalView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalPresenter {

    /**
     * The only reference to the view. It is nulled by detachView, after which the callbacks skip
     * every view call.
     */
    private IVipOtherWithdrawalView mIVipOtherWithdrawalView;

    public WithdrawalPresenter(IVipOtherWithdrawalView withdrawalView) {
        mIVipOtherWithdrawalView = withdrawalView;
    }

    public void detachView() {
        if (mIVipOtherWithdrawalView != null) {
            mIVipOtherWithdrawalView = null;
        }
    }

    /**
     * Writes into the caller's map, so the map is changed after the call and must be non-null and
     * mutable. Any caller entry named token, deviceId, deviceKey, version or jf is overwritten.
     */
    public void loadWithdrawalStep3(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mIVipOtherWithdrawalView != null) {
            mIVipOtherWithdrawalView.showOrHideLoading(true);
        }
        // The Call is not kept, so nothing can cancel it. detachView only stops its result from
        // reaching the view.
        Call<String> call = ApiGenerator.getApiService().withdrawal(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIVipOtherWithdrawalView != null) {
                    mIVipOtherWithdrawalView.showOrHideLoading(false);
                    mIVipOtherWithdrawalView.withdrawalStep3Back(null);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A non-2xx code, a null body and an empty body all lead to
                // withdrawalStep3Back(null), and so does malformed JSON.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String str = response.body();

                    // When detached, the body is neither parsed nor reported, and the indicator is
                    // left as it was.
                    if (mIVipOtherWithdrawalView != null) {
                        mIVipOtherWithdrawalView.showOrHideLoading(false);
                        VipWithdrawalStep3Bean step3Bean;
                        try {
                            step3Bean = VipWithdrawalStep3Bean.objectFromData(str);
                        } catch (RuntimeException e) {
                            mIVipOtherWithdrawalView.withdrawalStep3Back(null);
                            return;
                        }
                        mIVipOtherWithdrawalView.withdrawalStep3Back(step3Bean);
                    }
                } else {
                    if (mIVipOtherWithdrawalView != null) {
                        mIVipOtherWithdrawalView.showOrHideLoading(false);
                        mIVipOtherWithdrawalView.withdrawalStep3Back(null);
                    }
                }
            }
        });
    }
}
