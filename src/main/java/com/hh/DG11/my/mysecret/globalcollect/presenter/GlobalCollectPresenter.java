/*
 * Builds a request for the global collect data and hands the reply to a view. loadStart forwards
 * to loadConfig, which adds the session token, device id, device key, app version name and the
 * value from SharedPreferencesUtils.getAppPath to the caller's map, then calls getConfig on the
 * GlobalCollectService instance. On success the response goes to the attached view's
 * refreshGlobalCollectView; the start and failure callbacks do nothing. detachView clears the
 * view, so a reply that arrives afterwards is dropped instead of delivered.
 */
package com.hh.DG11.my.mysecret.globalcollect.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalcollect.model.GlobalCollectService;
import com.hh.DG11.my.mysecret.globalcollect.view.IGlobalCollectView;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalCollectPresenter implements IGlobalCollectPresenter {
    /**
     * Null when the object is built with the no-argument constructor or after detachView; the
     * success callback checks it before use.
     */
    private IGlobalCollectView mIGlobalCollectView;

    public GlobalCollectPresenter(IGlobalCollectView mIGlobalCollectView) {
        this.mIGlobalCollectView = mIGlobalCollectView;
    }

    public GlobalCollectPresenter() {
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadConfig(HashMap<String, Object> requestParams) {
        // Writes into the caller's own map, so any entries it already has under these five keys
        // are replaced.
        requestParams.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        requestParams.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        requestParams.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        requestParams.put("version", MyApplication.packageInfo().versionName);
        requestParams.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GlobalCollectService.getGlobalCollectService().getConfig(requestParams, new NetCallBack<GlobalExposurePageListByMemberIdResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetSuccess(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
                if (mIGlobalCollectView != null) {
                    mIGlobalCollectView.refreshGlobalCollectView(globalExposurePageListByMemberIdResponse);
                }
            }

            @Override
            public void onNetFail(GlobalExposurePageListByMemberIdResponse globalExposurePageListByMemberIdResponse) {
            }
        });
    }

    //加载开始的数据
    @Override
    public void loadStart(HashMap<String, Object> requestParams) {
        loadConfig(requestParams);
    }

    @Override
    public void detachView() {
        if (mIGlobalCollectView != null) {
            mIGlobalCollectView = null;
        }
    }
}
