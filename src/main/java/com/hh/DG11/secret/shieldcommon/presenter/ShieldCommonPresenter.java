/*
 * Fills the caller's parameter map with session and device values, then calls ShieldCommonService
 * and drives the view's loading indicator around the request. The view reference is the only
 * state. Every callback checks it, so after detachView the view gets no loading or result calls.
 * Loading is shown on start and hidden on both failure and success, so the indicator is not left
 * on whichever way the request ends.
 */
package com.hh.DG11.secret.shieldcommon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.shieldcommon.model.ShieldCommonResponse;
import com.hh.DG11.secret.shieldcommon.model.ShieldCommonService;
import com.hh.DG11.secret.shieldcommon.view.IShieldCommonView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ShieldCommonPresenter implements IShieldCommonPresenter {
    private IShieldCommonView mIShieldCommonView;

    public ShieldCommonPresenter() {
    }

    public ShieldCommonPresenter(IShieldCommonView IShieldCommonView) {
        mIShieldCommonView = IShieldCommonView;
    }

    @Override
    public void detachView() {
        if (mIShieldCommonView != null) {
            mIShieldCommonView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> parameters) {
        // The map is changed in place, so these keys stay in the caller's map and replace any
        // same-named entries.
        parameters.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        parameters.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        parameters.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        parameters.put("version", MyApplication.packageInfo().versionName);
        parameters.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // onNetStart is triggered synchronously inside getConfig, so the loading indicator appears
        // before this call returns.
        ShieldCommonService.getShieldCommonService().getConfig(parameters, new NetCallBack<ShieldCommonResponse>() {

            @Override
            public void onNetStart() {
                if (mIShieldCommonView != null) {
                    // The view may still be null here if the no-argument constructor was used, in
                    // which case nothing is shown.
                    mIShieldCommonView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ShieldCommonResponse shieldCommonResponse) {
                // The failure response is always null from the service, so only the indicator is
                // reset.
                if (mIShieldCommonView != null) {
                    mIShieldCommonView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ShieldCommonResponse shieldCommonResponse) {
                if (mIShieldCommonView != null) {
                    // Loading is hidden before the result is delivered, so the view draws its
                    // content with the indicator already gone.
                    mIShieldCommonView.showOrHideLoading(false);
                    mIShieldCommonView.refreshShieldCommonView(shieldCommonResponse);
                }
            }
        });
    }


    @Override
    public void loadStart(HashMap<String, Object> parameters) {
        loadConfig(parameters);
    }
}
