/*
 * Fetches the personal-center configuration for one view. loadMyCenter builds a request from
 * stored session and device values and hands it to UserInfoService with a callback; that callback
 * drives the view's loading indicator and delivers the result. The view reference is the only
 * shared state: detachView clears it, and each callback checks it for null, so a response that
 * arrives after detach is dropped instead of reaching the view.
 */
package com.hh.DG11.my.userinfo.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;
import com.hh.DG11.my.userinfo.model.UserInfoService;
import com.hh.DG11.my.userinfo.view.INewMyCenterView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MyCenterPresenter {
    /**
     * Held as a raw type, so myCenterBack accepts the NewMyCenterResponse directly; it becomes
     * null once detachView runs.
     */
    private INewMyCenterView mINewMyCenterView;

    public MyCenterPresenter(INewMyCenterView iSubscribeView) {
        mINewMyCenterView = iSubscribeView;
    }

    public void detachView() {
        if (mINewMyCenterView != null) {
            mINewMyCenterView = null;
        }
    }

    public void loadMyCenter() {
        HashMap<String, Object> requestData = new HashMap<>();
        // A fresh map is built on every call, so nothing carries over between loads; it carries
        // the same token, deviceId, deviceKey, version and jf keys that the other presenters send.
        requestData.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        requestData.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        requestData.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        requestData.put("version", MyApplication.packageInfo().versionName);
        requestData.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        UserInfoService.getUserInfoService().getMyCenterConfig(requestData, new NetCallBack<NewMyCenterResponse>() {
            @Override
            public void onNetStart() {
                if (mINewMyCenterView != null) {
                    mINewMyCenterView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(NewMyCenterResponse obj) {
                if (mINewMyCenterView != null) {
                    mINewMyCenterView.showOrHideLoading(false);
                    // Failure reaches the view as a null result after the loading indicator is
                    // hidden, so myCenterBack must handle null.
                    mINewMyCenterView.myCenterBack(null);
                }
            }

            @Override
            public void onNetSuccess(NewMyCenterResponse obj) {
                if (mINewMyCenterView != null) {
                    mINewMyCenterView.showOrHideLoading(false);
                    mINewMyCenterView.myCenterBack(obj);
                }
            }
        });

    }

}
