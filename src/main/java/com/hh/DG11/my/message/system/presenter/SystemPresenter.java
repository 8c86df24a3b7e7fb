/*
 * Drives one system-message request. Each network callback first checks that a view is still
 * attached, then toggles the loading indicator and error view and, on success, hands the parsed
 * reply over.
 */
package com.hh.DG11.my.message.system.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.system.model.SystemResponse;
import com.hh.DG11.my.message.system.model.SystemService;
import com.hh.DG11.my.message.system.view.ISystemView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * Adds the session and device fields to the system message list request and forwards the reply to
 * the view until detachView is called.
 */
public class SystemPresenter {
    private ISystemView mISystemView;

    public SystemPresenter(ISystemView iSystemView) {
        mISystemView = iSystemView;
    }

    public void loadStart(HashMap<String, Object> map) {
        // These puts change the caller's map and overwrite any same-named keys it already held, so
        // a reused map carries them into the next call.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        SystemService.getSystemService().getConfig(map, new NetCallBack<SystemResponse>() {
            @Override
            public void onNetStart() {
                if (mISystemView != null) {
                    mISystemView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(SystemResponse systemResponse) {
                // On failure, loading is hidden and the error view is shown; nothing is refreshed.
                if (mISystemView != null) {
                    mISystemView.showOrHideLoading(false);
                    mISystemView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(SystemResponse systemResponse) {
                if (mISystemView != null) {
                    // On success, the error view is hidden before the reply is handed over, so an
                    // earlier failure does not stay visible.
                    mISystemView.showOrHideLoading(false);
                    mISystemView.showOrHideErrorView(false);
                    mISystemView.refreshSystemView(systemResponse);
                }
            }
        });
    }

    public void detachView() {
        // After this, replies that still arrive are dropped by the null checks instead of reaching
        // a destroyed view.
        mISystemView = null;
    }
}
