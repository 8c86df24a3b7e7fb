/*
 * Bridges the register screen and RegisterService. loadConfig adds device and session fields to
 * the caller's map, sends it, and maps the network events onto the view's loading indicator and
 * refresh call. The view reference is the only shared state; detachView clears it, and every
 * callback checks for null, so a reply arriving after detach changes nothing.
 */
package com.hh.DG11.my.register.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.register.model.RegisterResponse;
import com.hh.DG11.my.register.model.RegisterService;
import com.hh.DG11.my.register.view.IRegisterView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class RegisterPresenter implements IRegisterPresenter{
    private IRegisterView mIRegisterView;

    public RegisterPresenter() {
    }

    public RegisterPresenter(IRegisterView mIRegisterView) {
        this.mIRegisterView = mIRegisterView;
    }

    @Override
    public void detachView() {
        if (mIRegisterView != null)
            mIRegisterView = null;
    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {
        // Writes into the caller's own map, replacing any existing token, deviceId, deviceKey,
        // version or jf entries, and that map is then passed on as the request parameters.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        RegisterService.getRegisterService().getConfig(param, new NetCallBack<RegisterResponse>() {
            @Override
            public void onNetStart() {
                if (mIRegisterView != null) mIRegisterView.showOrHideLoading(true);
            }

            @Override
            public void onNetFail(RegisterResponse data) {
                if (mIRegisterView != null) mIRegisterView.showOrHideLoading(false);
            }

            @Override
            public void onNetSuccess(RegisterResponse data) {
                if (mIRegisterView != null) {
                    // Hides the loading indicator before handing the parsed response to the view.
                    mIRegisterView.showOrHideLoading(false);
                    mIRegisterView.refreshRegisterView(data);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadConfig(param);
    }

    @Override
    public void loadDetail() {

    }
}
