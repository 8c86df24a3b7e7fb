/*
 * Connects an IVerificationView to VerificationService. loadConfig adds the device and session
 * fields to the caller's parameters, starts the request, and maps its start, failure and success
 * events onto the view's loading indicator and refresh method. Every callback checks the view
 * first, so a response that arrives after detachView is dropped silently.
 */
package com.hh.DG11.my.verificationcodesms.verification.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.verificationcodesms.verification.model.VerificationResponse;
import com.hh.DG11.my.verificationcodesms.verification.model.VerificationService;
import com.hh.DG11.my.verificationcodesms.verification.view.IVerificationView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class VerificationPresenter implements IVerificationPresenter {

    /**
     * Set to null by detachView. Each callback tests it because responses can arrive after the
     * screen is gone.
     */
    private IVerificationView mIVerificationView;

    public VerificationPresenter(IVerificationView mIVerificationView) {
        this.mIVerificationView = mIVerificationView;
    }

    @Override
    public void detachView() {
        if (mIVerificationView != null) {
            mIVerificationView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, overwriting any existing values under these five keys. The
        // map must therefore be mutable and not null.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));

        VerificationService.getVerificationCodeSMSService().getConfig(params, new NetCallBack<VerificationResponse>() {
            @Override
            public void onNetStart() {
                if (mIVerificationView!=null){
                    mIVerificationView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(VerificationResponse data) {
                if (mIVerificationView!=null){
                    // A failure only hides the loading indicator; the view is not told why it
                    // failed.
                    mIVerificationView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(VerificationResponse data) {
                if (mIVerificationView!=null){
                    mIVerificationView.showOrHideLoading(false);
                    mIVerificationView.verificationRefreshView(data);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Starting is the same request as loading the config.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }
}
