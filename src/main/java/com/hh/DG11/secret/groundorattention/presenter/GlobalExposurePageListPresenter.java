/*
 * Adds session and device data to the request map, runs the global exposure page list request, and
 * drives three view states: loading, error and list refresh. Each callback first checks that a
 * view is still attached, so after detachView, or with the no-argument constructor, responses are
 * dropped silently. Every terminal callback turns loading off, so the view never stays in the
 * loading state after a reply or failure.
 */
package com.hh.DG11.secret.groundorattention.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.secret.groundorattention.model.GlobalExposurePageListService;
import com.hh.DG11.secret.groundorattention.view.IGlobalExposurePageListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalExposurePageListPresenter implements IGlobalExposurePageListPresenter {

    private IGlobalExposurePageListView mIGlobalExposurePageListView;

    /**
     * With no view set, requests still run but every result is discarded.
     */
    public GlobalExposurePageListPresenter() {

    }

    public GlobalExposurePageListPresenter(IGlobalExposurePageListView globalExposurePageListView) {
        mIGlobalExposurePageListView = globalExposurePageListView;
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Forwards to loadConfig unchanged; loadDetail is a no-op.
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Writes into the caller's map, replacing any caller-set values for these five keys with
        // stored token, device and app values.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GlobalExposurePageListService.getGlobalExposurePageListService().getConfig(map, new NetCallBack<GlobalExposurePageListByMemberIdResponse>() {
            @Override
            public void onNetStart() {
                // Clears a previous error state when a new load begins, so a retry does not show
                // both loading and error at once.
                if (mIGlobalExposurePageListView != null) {
                    mIGlobalExposurePageListView.loadingGlobalExposure(true);
                    mIGlobalExposurePageListView.errorGlobalExposure(false);
                }
            }

            @Override
            public void onNetFail(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
                // The parameter is always null from the service and is not used; only the two view
                // flags change.
                if (mIGlobalExposurePageListView != null) {
                    mIGlobalExposurePageListView.loadingGlobalExposure(false);
                    mIGlobalExposurePageListView.errorGlobalExposure(true);
                }
            }

            @Override
            public void onNetSuccess(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
                // Both flags are reset before the list refresh, so the view is out of loading and
                // error states when it receives data.
                if (mIGlobalExposurePageListView != null) {
                    mIGlobalExposurePageListView.loadingGlobalExposure(false);
                    mIGlobalExposurePageListView.errorGlobalExposure(false);
                    mIGlobalExposurePageListView.refreshGlobalExposurePageListView(globalExposurePageListByMemberIdResponse);
                }
            }
        });
    }

    /**
     * Dropping the view reference means callbacks from a request still in flight skip all UI work.
     */
    @Override
    public void detachView() {
        if (mIGlobalExposurePageListView != null) {
            mIGlobalExposurePageListView = null;
        }
    }
}
