/*
 * Presenter that adds device and session values to the caller's login parameters, sends them
 * through MobileLoginService and reports the outcome to the attached view. The loading indicator
 * is shown when the request starts and hidden on success or failure. On success the parsed
 * response is passed to the view. After detachView, later callbacks find the view null and do
 * nothing, so a reply arriving late never touches a closed screen.
 */
package com.hh.DG11.my.login.mobilelogin.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.login.mobilelogin.model.MobileLoginResponse;
import com.hh.DG11.my.login.mobilelogin.model.MobileLoginService;
import com.hh.DG11.my.login.mobilelogin.view.IMobileLoginView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MobileLoginPresenter implements IMobileLoginPresenter {
    /**
     * Set in the constructor and cleared only by detachView; each callback checks it for null
     * first.
     */
    private IMobileLoginView mIMobileLoginView;

    public MobileLoginPresenter(IMobileLoginView iMobileLoginView) {
        mIMobileLoginView = iMobileLoginView;
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        // loadStart has no steps of its own and behaves exactly like loadConfig.
        loadConfig(param);
    }

    @Override
    public void detachView() {
        if (mIMobileLoginView != null) {
            mIMobileLoginView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so these five keys overwrite any values the caller put
        // under the same names, and the caller sees the added entries afterwards.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The returned Call is dropped, so this presenter cannot cancel a request already sent.
        MobileLoginService.getLoginService().getConfig(params, new NetCallBack<MobileLoginResponse>() {
            @Override
            public void onNetStart() {
                // onNetStart runs synchronously inside getConfig, so the loading indicator appears
                // before the request is queued.
                if (mIMobileLoginView != null) {
                    mIMobileLoginView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(MobileLoginResponse mobileLoginResponse) {
                if (mIMobileLoginView != null) {
                    mIMobileLoginView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(MobileLoginResponse mobileLoginResponse) {
                if (mIMobileLoginView != null) {
                    // The indicator is hidden before the refresh, so the view updates with loading
                    // already off.
                    mIMobileLoginView.showOrHideLoading(false);
                    mIMobileLoginView.mobileLoginRefreshView(mobileLoginResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
