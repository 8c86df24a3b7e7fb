/*
 * Connects the detail view to GlobalExposureDetailService. loadStart and loadConfig add session
 * and device values to the caller's map, send it, and turn the three network events into loading,
 * error and content states on the view. The view reference is the only state, and detachView
 * clears it so that responses arriving later change nothing.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globalexposuredetail.model.GlobalExposureDetailResponse;
import com.hh.DG11.my.mysecret.globalexposuredetail.model.GlobalExposureDetailService;
import com.hh.DG11.my.mysecret.globalexposuredetail.view.IGlobalExposureDetailView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalExposureDetailPresenter  implements IGlobalExposureDetailPresenter {
    private IGlobalExposureDetailView mIGlobalExposureDetailView = null;
    public GlobalExposureDetailPresenter(IGlobalExposureDetailView iGlobalExposureDetailView){
        mIGlobalExposureDetailView = iGlobalExposureDetailView ;
    }
    /**
     * With this constructor the view stays null, so requests still go out but every callback
     * result is ignored.
     */
    public GlobalExposureDetailPresenter(){}

    @Override
    public void detachView() {
        if (mIGlobalExposureDetailView != null) {
            mIGlobalExposureDetailView =null ;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // params must be non-null and is changed in place. The five keys below replace any
        // same-named entries the caller set; for example, a token the caller put is overwritten.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GlobalExposureDetailService.getGlobalExposureDetailService().getConfig(params, new NetCallBack<GlobalExposureDetailResponse>() {
            @Override
            public void onNetStart() {
                // onNetStart runs synchronously inside getConfig, so loading shows before the
                // request is queued. The null check matters most in the later callbacks, which can
                // arrive after detachView.
                if (mIGlobalExposureDetailView != null) {
                    mIGlobalExposureDetailView.showOrHideLoading(true);
                    mIGlobalExposureDetailView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GlobalExposureDetailResponse globalExposureDetailResponse) {
                if (mIGlobalExposureDetailView != null) {
                    mIGlobalExposureDetailView.showOrHideLoading(false);
                    mIGlobalExposureDetailView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GlobalExposureDetailResponse globalExposureDetailResponse){
                if (mIGlobalExposureDetailView != null) {
                    mIGlobalExposureDetailView.showOrHideLoading(false);
                    mIGlobalExposureDetailView.showOrHideErrorView(false);
                    mIGlobalExposureDetailView.refreshGlobalExposureDetailView(globalExposureDetailResponse);
                }
            }
        });
    }
    @Override
    public void loadDetail() {
    }
}
