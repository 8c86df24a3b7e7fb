/*
 * Connects the edit-passport screen to EditPassportService. loadConfig, or loadStart which only
 * forwards to it, adds session and device fields to the caller's map and sends it; the callbacks
 * then toggle the view's loading indicator and pass a parsed reply to refreshEditPassportView. The
 * view reference is the only state, and after detachView clears it, late replies change nothing on
 * screen.
 */
package com.hh.DG11.my.userinfo.passport.editpassport.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.userinfo.passport.editpassport.model.EditPassportResponse;
import com.hh.DG11.my.userinfo.passport.editpassport.model.EditPassportService;
import com.hh.DG11.my.userinfo.passport.editpassport.view.IEditPassportView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class EditPassportPresenter implements IEditPassportPresenter {
    private IEditPassportView mIEditPassportView;

    /**
     * With no view attached, requests still run but every callback skips its UI work.
     */
    public EditPassportPresenter() {

    }

    public EditPassportPresenter(IEditPassportView IEditPassportView) {
        this.mIEditPassportView = IEditPassportView;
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

        EditPassportService.getEditPassportService().getConfig(body, new NetCallBack<EditPassportResponse>() {

            @Override
            public void onNetStart() {

                if (mIEditPassportView != null) {
                    mIEditPassportView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(EditPassportResponse msg) {

                // Failure only hides the loading indicator; the view gets no error object because
                // the service always passes null.
                if (mIEditPassportView != null) {
                    mIEditPassportView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(EditPassportResponse editPassportResponse) {

                if (mIEditPassportView != null) {
                    mIEditPassportView.showOrHideLoading(false);

                    mIEditPassportView.refreshEditPassportView(editPassportResponse);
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

        if (mIEditPassportView != null) {
            mIEditPassportView = null;
        }
    }
}
