/*
 * Requests an SMS verification code on behalf of an IVerificationCodeSMSView. loadStart forwards
 * to loadConfig, which adds the session and device fields to the caller's map and passes it to
 * VerificationCodeSMSService. The service's callbacks toggle the view's loading indicator and
 * deliver the parsed reply. The view field is the only state: detachView nulls it, and every
 * callback checks it first, so replies that arrive after detach have no effect.
 */
package com.hh.DG11.my.verificationcodesms.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSService;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class VerificationCodeSMSPresenter implements IVerificationCodeSMSPresenter {

    private IVerificationCodeSMSView mIVerificationCodeSMSView;

    /**
     * With this constructor the view stays null, so requests still run but every callback skips
     * the view.
     */
    public VerificationCodeSMSPresenter() {

    }

    public VerificationCodeSMSPresenter(IVerificationCodeSMSView mMainView) {
        this.mIVerificationCodeSMSView = mMainView;
    }


    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIVerificationCodeSMSView != null) {
            mIVerificationCodeSMSView = null;
        }
    }


    @Override
    public void loadConfig(HashMap<String, Object> requestData) {
        requestData.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        requestData.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        requestData.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        requestData.put("version", MyApplication.packageInfo().versionName);
        requestData.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        VerificationCodeSMSService.getVerificationCodeSMSService().getConfig(requestData, new NetCallBack<VerificationCodeSMSResponse>() {
            @Override
            public void onNetStart() {
                if (mIVerificationCodeSMSView != null) {
                    mIVerificationCodeSMSView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(VerificationCodeSMSResponse obj) {
                // Failure only hides the loading indicator; unlike success, it makes no result
                // call to the view.
                if (mIVerificationCodeSMSView != null) {
                    mIVerificationCodeSMSView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(VerificationCodeSMSResponse obj) {
                if (mIVerificationCodeSMSView != null) {
                    mIVerificationCodeSMSView.showOrHideLoading(false);
                    mIVerificationCodeSMSView.verificationCodeSMSRefreshView(obj);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> requestData) {
        loadConfig(requestData);
    }
}
