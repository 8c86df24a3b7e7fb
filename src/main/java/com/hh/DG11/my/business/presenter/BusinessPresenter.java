/*
 * Fetches business contact data and forwards the result to a business view. loadStart simply calls
 * loadConfig, which adds session and device fields to the caller's map and hands it to
 * BusinessService. The anonymous callback drives the view's loading indicator and passes the
 * parsed response on only on success. Each callback tests the view first, since detachView can
 * clear it mid-request.
 */
package com.hh.DG11.my.business.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.business.model.BusinessResponse;
import com.hh.DG11.my.business.model.BusinessService;
import com.hh.DG11.my.business.view.IBusinessView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class BusinessPresenter implements IBusinessPresenter {

    /**
     * Null after detachView or when built with the no-argument constructor, in which case results
     * are dropped.
     */
    private IBusinessView mIBusinessView;

    @Override
    public void detachView() {
        if(mIBusinessView != null){
            mIBusinessView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {
        // Mutates the caller's map: the one-entry systemType map from BusinessActivity leaves here
        // holding six entries.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        BusinessService.getBusinessService().getConfig(param, new NetCallBack<BusinessResponse>() {
            @Override
            public void onNetStart() {
                if (mIBusinessView != null) {
                    mIBusinessView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(BusinessResponse data) {
                // Failure passes null data, so only the loading indicator is hidden.
                if (mIBusinessView != null) {
                    mIBusinessView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(BusinessResponse data) {
                if (mIBusinessView != null) {
                    mIBusinessView.showOrHideLoading(false);
                    mIBusinessView.refreshBusinessView(data);
                }
            }
        });
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadConfig(param);
    }

    public BusinessPresenter(IBusinessView businessView) {
        this.mIBusinessView = businessView;
    }

    public BusinessPresenter() {
    }
}
