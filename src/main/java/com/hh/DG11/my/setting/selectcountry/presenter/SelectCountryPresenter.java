/*
 * Adds the stored session and device values to the caller's parameters, requests configuration
 * through the shared SelectCountryService, and passes loading state and the raw string result to
 * an attached ISelectCountryView. The view reference is the only state, and every callback checks
 * it for null, so after detachView any later result is simply dropped.
 */
package com.hh.DG11.my.setting.selectcountry.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.selectcountry.model.SelectCountryService;
import com.hh.DG11.my.setting.selectcountry.view.ISelectCountryView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SelectCountryPresenter implements ISelectCountryPresenter {
    /**
     * Raw-typed view that receives the response as a String. It is null when the no-argument
     * constructor is used or after detachView, and then responses are ignored.
     */
    private ISelectCountryView mISelectCountryView;

    @Override
    public void detachView() {
        if (mISelectCountryView != null) {
            mISelectCountryView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, overwriting any keys of the same name the caller already
        // set, so the map must be mutable.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SelectCountryService.getSelectCountryService().getConfig(params, new NetCallBack<String>() {
            @Override
            public void onNetStart() {
                // The indicator is shown on start and hidden again on both failure and success.
                if (mISelectCountryView != null) {
                    mISelectCountryView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(String SelectCountryResponse) {
                if (mISelectCountryView != null) {
                    mISelectCountryView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(String selectCountryResponse) {
                if (mISelectCountryView != null) {
                    mISelectCountryView.showOrHideLoading(false);
                    mISelectCountryView.refreshSelectCountryView(selectCountryResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadDetail() {
    }


    public SelectCountryPresenter(ISelectCountryView mISelectCountryView) {
        this.mISelectCountryView = mISelectCountryView;
    }

    public SelectCountryPresenter() {
    }
}
