/*
 * Sends a request for a global exposure page list and passes the result to a view. loadStart and
 * loadConfig add session and device fields to the caller's map, then hand the map to the service
 * together with a callback. The callback shows the loading state when the request starts and hides
 * it when the request ends. Only a successful response is passed to the view. The view reference
 * is the only shared state: detachView clears it, and each callback checks it for null, so results
 * that arrive after a detach are dropped. loadDetail does nothing.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdService;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.view.IGlobalExposurePageListByMemberIdView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalExposurePageListByMemberIdPresenter implements IGlobalExposurePageListByMemberIdPresenter {

    /**
     * With this constructor the view stays null, so every callback skips its view calls.
     */
    public GlobalExposurePageListByMemberIdPresenter() {
    }

    public GlobalExposurePageListByMemberIdPresenter(IGlobalExposurePageListByMemberIdView iGlobalExposurePageListByMemberIdView) {
        mIGlobalExposurePageListByMemberIdView = iGlobalExposurePageListByMemberIdView;
    }

    private IGlobalExposurePageListByMemberIdView mIGlobalExposurePageListByMemberIdView;

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIGlobalExposurePageListByMemberIdView != null) {
            mIGlobalExposurePageListByMemberIdView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // The caller's map is changed in place. Any entry it already has under these keys is
        // overwritten.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Callbacks run only after getConfig returns, so they read the view field as it is at that
        // moment, not as it was when the request was sent.
        GlobalExposurePageListByMemberIdService.getGlobalExposurePageListByMemberIdService().getConfig(map, new NetCallBack<GlobalExposurePageListByMemberIdResponse>() {

            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                if (mIGlobalExposurePageListByMemberIdView != null) {
                    mIGlobalExposurePageListByMemberIdView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
                if (mIGlobalExposurePageListByMemberIdView != null) {
                    mIGlobalExposurePageListByMemberIdView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
                // The loading state is hidden before the refresh, so the view gets the new data
                // only after the spinner has been turned off.
                if (mIGlobalExposurePageListByMemberIdView != null) {
                    mIGlobalExposurePageListByMemberIdView.showOrHideLoading(false);
                    mIGlobalExposurePageListByMemberIdView.refreshGlobalExposurePageListByMemberIdView(globalExposurePageListByMemberIdResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // loadStart only delegates, so it has the same side effects on the map as loadConfig.
        loadConfig(map);
    }
}
