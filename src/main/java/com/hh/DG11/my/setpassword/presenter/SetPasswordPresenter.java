/*
 * Adds session and device fields to a caller's parameter map and sends it through
 * SetPasswordService's getConfig call, reporting start, success and failure to an optional view.
 * loadStart only delegates to loadConfig, and loadDetail does nothing. The view reference is the
 * only shared state. Every callback checks it for null, so once detachView clears it, a late
 * response is dropped instead of touching the view. With the no-argument constructor the view
 * stays null: requests still go out, but nothing is shown.
 */
package com.hh.DG11.my.setpassword.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setpassword.model.SetPasswordResponse;
import com.hh.DG11.my.setpassword.model.SetPasswordService;
import com.hh.DG11.my.setpassword.view.ISetPasswordView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SetPasswordPresenter implements ISetPasswordPresenter {

    private ISetPasswordView mISetPasswordView;

    public SetPasswordPresenter() {
    }

    public SetPasswordPresenter(ISetPasswordView ISetPasswordView) {
        mISetPasswordView = ISetPasswordView;
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadConfig(param);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The caller's map is changed in place, and any value it already holds under these five
        // keys is overwritten; a null map fails here with a NullPointerException.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SetPasswordService.getLoginService().getConfig(params, new NetCallBack<SetPasswordResponse>() {
            @Override
            public void onNetStart() {
                if (mISetPasswordView != null) {
                    mISetPasswordView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetSuccess(SetPasswordResponse response) {
                // On success the loading indicator is hidden before the response is handed to the
                // view, so the view refreshes after the spinner is gone.
                if (mISetPasswordView != null) {
                    mISetPasswordView.showOrHideLoading(false);
                    mISetPasswordView.refreshSetPasswordView(response);
                }
            }

            @Override
            public void onNetFail(SetPasswordResponse response) {
                // On failure only the loading indicator is hidden; the failure response is not
                // passed on to the view.
                if (mISetPasswordView != null) {
                    mISetPasswordView.showOrHideLoading(false);
                }
            }
        });
    }

    @Override
    public void detachView() {
        if (mISetPasswordView != null) {
            // After this, every pending callback skips the view, because each one tests the
            // reference first.
            mISetPasswordView = null;
        }
    }


}
