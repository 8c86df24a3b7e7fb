/*
 * Connects the add-passport screen to AddPassportService. loadConfig, or loadStart which only
 * forwards to it, adds session and device fields to the caller's map and sends it; the callbacks
 * then drive the view's loading indicator and hand a parsed reply to refreshAddPassportView. The
 * view reference is the only state, and detachView clears it, so replies arriving afterwards
 * change nothing on screen.
 */
package com.hh.DG11.my.userinfo.passport.addpassport.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.userinfo.passport.addpassport.model.AddPassportResponse;
import com.hh.DG11.my.userinfo.passport.addpassport.model.AddPassportService;
import com.hh.DG11.my.userinfo.passport.addpassport.view.IAddPassportView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AddPassportPresenter implements IAddPassportPresenter {
    private IAddPassportView mIAddPassportView;

    /**
     * With no view attached, requests still run but every callback skips its UI work.
     */
    public AddPassportPresenter() {

    }

    public AddPassportPresenter(IAddPassportView IAddPassportView) {
        this.mIAddPassportView = IAddPassportView;
    }
	
    @Override
    public void loadDetail() {

    }
	

	@Override
    public void loadConfig(HashMap<String, Object> body) {

        // Writes into the caller's own map, so these five keys replace any values the caller put
        // under the same names.
        body.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        body.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        body.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        body.put("version", MyApplication.packageInfo().versionName);
        body.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AddPassportService.getAddPassportService().getConfig(body, new NetCallBack<AddPassportResponse>() {

            @Override
            public void onNetStart() {

                if (mIAddPassportView != null) {
                    mIAddPassportView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AddPassportResponse msg) {

                // Failure only hides the loading indicator; the view gets no error object because
                // the service always passes null.
                if (mIAddPassportView != null) {
                    mIAddPassportView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AddPassportResponse addPassportResponse) {

                if (mIAddPassportView != null) {
                    mIAddPassportView.showOrHideLoading(false);

                    mIAddPassportView.refreshAddPassportView(addPassportResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> body) {
        loadConfig(body);
    }

    @Override
    public void detachView() {

        if (mIAddPassportView != null) {
            mIAddPassportView = null;
        }
    }
}
