/*
 * Adds the stored token, device identifiers and app version to the caller's parameters, sends them
 * through UpLoadingSelectCountryService, and hands the parsed UpLoadingSelectCountryResponse to
 * the attached view. Unlike SelectCountryPresenter it adds no jf entry, and the view is called
 * only on success.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model.UpLoadingSelectCountryResponse;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.model.UpLoadingSelectCountryService;
import com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.view.IUpLoadingSelectCountryView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UpLoadingSelectCountryPresenter implements IUpLoadingSelectCountryPresenter {
    /**
     * Null after detachView or with the no-argument constructor. Each callback checks it, so
     * replies that arrive after detach are dropped.
     */
    private IUpLoadingSelectCountryView mIUpLoadingSelectCountryView;

    @Override
    public void detachView() {
        if (mIUpLoadingSelectCountryView != null) {
            mIUpLoadingSelectCountryView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These puts overwrite keys of the same name in the caller's map, so the map must be
        // mutable, and the caller sees the added entries too.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        // The service calls onNetStart synchronously here, before the request is enqueued, and
        // later reports either success or failure.
        UpLoadingSelectCountryService.getUpLoadingSelectCountryService().getConfig(params, new NetCallBack<UpLoadingSelectCountryResponse>() {
            @Override
            public void onNetStart() {
                if (mIUpLoadingSelectCountryView != null) {

                }
            }

            @Override
            public void onNetFail(UpLoadingSelectCountryResponse UpLoadingSelectCountryResponse) {
                if (mIUpLoadingSelectCountryView != null) {

                }

            }

            @Override
            public void onNetSuccess(UpLoadingSelectCountryResponse upLoadingSelectCountryResponse) {
                if (mIUpLoadingSelectCountryView != null) {
                    // The raw-typed view receives the parsed object. Network and parse failures
                    // never reach this path, because the service reports them through onNetFail.
                    mIUpLoadingSelectCountryView.refreshUpLoadingSelectCountryView(upLoadingSelectCountryResponse);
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


    public UpLoadingSelectCountryPresenter(IUpLoadingSelectCountryView mIUpLoadingSelectCountryView) {
        this.mIUpLoadingSelectCountryView = mIUpLoadingSelectCountryView;
    }

    public UpLoadingSelectCountryPresenter() {
    }
}
