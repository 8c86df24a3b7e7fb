/*
 * Presenter that fills a request map with session and device values, asks CenterService for the
 * message-center data and drives an ICenterView from the callbacks. The view is held in a field
 * that detachView clears. Each callback reads that field when it runs, so replies that arrive
 * after detach are dropped.
 */
package com.hh.DG11.my.message.center.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.center.model.CenterResponse;
import com.hh.DG11.my.message.center.model.CenterService;
import com.hh.DG11.my.message.center.view.ICenterView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CenterPresenter implements ICenterPresenter{
    private ICenterView mICenterView;

    public CenterPresenter() {
    }

    public CenterPresenter(ICenterView ICenterView) {
        mICenterView = ICenterView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mICenterView != null) {
            mICenterView = null;
        }
    }

    /**
     * Adds five keys to the caller's own map, replacing any existing values under those keys,
     * before the request is sent.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        CenterService.getCenterService().getConfig(map, new NetCallBack<CenterResponse>() {

            @Override
            public void onNetStart() {
                // These null checks matter because the request may finish after detachView. With
                // the no-argument constructor the view is never set, so every callback does
                // nothing.
                if (mICenterView != null) {
                    mICenterView.showOrHideLoading(true);
                    mICenterView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(CenterResponse CenterResponse) {
                if (mICenterView != null) {
                    mICenterView.showOrHideLoading(false);
                    mICenterView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CenterResponse CenterResponse) {
                if (mICenterView != null) {
                    mICenterView.showOrHideLoading(false);
                    mICenterView.showOrHideErrorView(false);
                    // The raw ICenterView type lets the parsed response pass as T without a cast.
                    mICenterView.refreshCenterView(CenterResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }
}
