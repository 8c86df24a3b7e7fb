/*
 * Presenter for the destination country page: it adds the device and login parameters to each
 * request, calls CountryIndexInfoService and passes the results to an ICountryIndexInfoView.
 * loadConfig drives the loading and error views through the start, failure and success callbacks
 * of its request. getGuide hands a guide bean to the view, and closeGuide sends its request
 * without using the result. After detachView drops the view, any callbacks still pending do
 * nothing.
 */
package com.hh.DG11.destination.countryindexinfo.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoService;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;
import com.hh.DG11.destination.countryindexinfo.view.ICountryIndexInfoView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 目的地国家详情、弹框和新手指引
 */
public class CountryIndexInfoPresenter implements ICountryIndexInfoPresenter {

    /**
     * Nulled by detachView; every callback checks it, so a response that arrives after the page is
     * gone is dropped.
     */
    private ICountryIndexInfoView mICountryIndexInfoView;

    public CountryIndexInfoPresenter(ICountryIndexInfoView iCountryIndexInfoView) {
        mICountryIndexInfoView = iCountryIndexInfoView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so that same map then also holds token, deviceId,
        // deviceKey, version and jf; a value the caller already set under one of these keys is
        // overwritten.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CountryIndexInfoService.getCountryIndexInfoService().getConfig(params, new NetCallBack<CountryIndexInfoResponse>() {
            @Override
            public void onNetStart() {
                // Start shows the loader and hides any earlier error view, so a retry clears the
                // error screen.
                if (mICountryIndexInfoView != null) {
                    mICountryIndexInfoView.showOrHideLoading(true);
                    mICountryIndexInfoView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(CountryIndexInfoResponse o) {
                // On failure the loader gives way to the error view, and the failed response is
                // not used.
                if (mICountryIndexInfoView != null) {
                    mICountryIndexInfoView.showOrHideLoading(false);
                    mICountryIndexInfoView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CountryIndexInfoResponse countryIndexInfoResponse) {
                if (mICountryIndexInfoView != null) {
                    mICountryIndexInfoView.showOrHideLoading(false);
                    mICountryIndexInfoView.showOrHideErrorView(false);
                    // The raw-typed view receives the whole response object.
                    mICountryIndexInfoView.refreshCountryIndexInfoView(countryIndexInfoResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Starting the page does the same as loading its config.
        loadConfig(params);
    }

    /**
     * 获取弹框和新手指引
     */
    public void getGuide() {
        // A fresh map carrying the same five common parameters that loadConfig adds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CountryIndexInfoService.getCountryIndexInfoService().getGuide(params, new NetCallBack<GuideBean>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(GuideBean o) {
            }

            @Override
            public void onNetSuccess(GuideBean guideBean) {
                // A null body is ignored, as are start and failure, so the view hears about the
                // guide only when one arrives.
                if (mICountryIndexInfoView != null && guideBean != null) {
                    mICountryIndexInfoView.getGuideView(guideBean);
                }
            }
        });
    }

    /**
     * 不再显示新手指引弹框
     */
    public void closeGuide() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // All three callbacks are empty, so the result of this request, including a failure, is
        // never reported.
        CountryIndexInfoService.getCountryIndexInfoService().closeGuide(params, new NetCallBack<GuideBean>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(GuideBean o) {
            }

            @Override
            public void onNetSuccess(GuideBean guideBean) {
            }
        });
    }

    @Override
    public void detachView() {
        if (mICountryIndexInfoView != null) {
            mICountryIndexInfoView = null;
        }
    }
}
