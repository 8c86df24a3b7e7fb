/*
 * Presenter for logout. loadStart and loadConfig add the session and device fields to the caller's
 * map and pass it to ExitLoginService. They turn its start, fail and success events into loading
 * toggles and a refresh of the attached IExitLoginView. If the presenter was built without a view,
 * or after detachView, every event is ignored.
 */
package com.hh.DG11.my.setting.exitlogin.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.exitlogin.model.ExitLoginResponse;
import com.hh.DG11.my.setting.exitlogin.model.ExitLoginService;
import com.hh.DG11.my.setting.exitlogin.view.IExitLoginView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ExitLoginPresenter implements IExitLoginPresenter {
    private IExitLoginView mIExitLoginView;

    public ExitLoginPresenter() {
    }

    public ExitLoginPresenter(IExitLoginView IExitLoginView) {
        this.mIExitLoginView = IExitLoginView;
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // These puts change the map the caller passed in and overwrite any existing keys with
        // these names.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The Call returned by getConfig is not kept, so this presenter cannot cancel the request;
        // detachView only stops UI updates.
        ExitLoginService.getExitLoginService().getConfig(map, new NetCallBack<ExitLoginResponse>() {
            @Override
            public void onNetStart() {
                if (mIExitLoginView != null) {
                    mIExitLoginView.showOrHideLoading(true);
                }

            }

            @Override
            public void onNetFail(ExitLoginResponse exitLoginResponse) {
                if (mIExitLoginView != null) {
                    mIExitLoginView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ExitLoginResponse exitLoginResponse) {
                if (mIExitLoginView != null) {
                    mIExitLoginView.showOrHideLoading(false);
                    mIExitLoginView.refreshExitLoginView(exitLoginResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIExitLoginView != null) {
            mIExitLoginView = null;
        }
    }
}
