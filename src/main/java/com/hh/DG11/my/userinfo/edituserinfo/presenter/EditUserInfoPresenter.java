/*
 * Connects an edit-user-info view to EditUserInfoService. loadStart hands the caller's map to
 * loadConfig, which adds session and device fields and sends the request. The network callbacks
 * then drive the view's loading indicator, and a successful response goes to
 * refreshEditUserInfoView. The view reference is the only state; detachView clears it, and any
 * callback that arrives afterwards skips all view work.
 */
package com.hh.DG11.my.userinfo.edituserinfo.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.userinfo.edituserinfo.model.EditUserInfoResponse;
import com.hh.DG11.my.userinfo.edituserinfo.model.EditUserInfoService;
import com.hh.DG11.my.userinfo.edituserinfo.view.IEditUserInfoView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class EditUserInfoPresenter implements IEditUserInfoPresenter {
    /**
     * Null when built with the no-argument constructor or after detachView; every callback checks
     * it before touching the view.
     */
    private IEditUserInfoView mIEditUserInfoView;

    public EditUserInfoPresenter() {
    }

    public EditUserInfoPresenter(IEditUserInfoView editUserInfoView) {
        mIEditUserInfoView = editUserInfoView;
    }

    @Override
    public void loadDetail() {

    }

    /**
     * 销毁 view
     */
    @Override
    public void detachView() {
        if (mIEditUserInfoView != null) {
            mIEditUserInfoView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> data) {
        loadConfig(data);
    }

    @Override
    public void loadConfig(HashMap<String, Object> data) {
        // Writes into the caller's map, so the caller sees these five keys added, and any
        // same-named keys it had set are overwritten.
        data.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        data.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        data.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        data.put("version", MyApplication.packageInfo().versionName);
        data.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        EditUserInfoService.getEditUserInfoService().getConfig(data, new NetCallBack<EditUserInfoResponse>() {
            @Override
            public void onNetStart() {
                if (mIEditUserInfoView != null) {
                    mIEditUserInfoView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(EditUserInfoResponse editUserInfoResponse) {
                // Failure only hides the loading indicator; the view receives no response or
                // error.
                if (mIEditUserInfoView != null) {
                    mIEditUserInfoView.showOrHideLoading(false);
                }

            }

            @Override
            public void onNetSuccess(EditUserInfoResponse editUserInfoResponse) {
                if (mIEditUserInfoView != null) {
                    mIEditUserInfoView.showOrHideLoading(false);
                    mIEditUserInfoView.refreshEditUserInfoView(editUserInfoResponse);
                }
            }
        });
    }
}
