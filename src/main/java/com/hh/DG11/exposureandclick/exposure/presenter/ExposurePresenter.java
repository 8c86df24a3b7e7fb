/*
 * Presenter for exposure reporting: it stamps a parameter map with stored session and device
 * values, sends it through ExposureService and forwards a successful ExposureResponse to
 * IExposureView. Only the success callback touches the view; start and failure leave it unchanged.
 * After detachView the view reference is null, so replies that arrive later are discarded.
 * loadStart just calls loadConfig with the same map.
 */
package com.hh.DG11.exposureandclick.exposure.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.exposureandclick.exposure.model.ExposureResponse;
import com.hh.DG11.exposureandclick.exposure.model.ExposureService;
import com.hh.DG11.exposureandclick.exposure.view.IExposureView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ExposurePresenter implements IExposurePresenter{

    /**
     * Stays null with the no-argument constructor; the exposure request is still sent, but the
     * result goes nowhere.
     */
    private IExposureView mIExposureView;

    @Override
    public void detachView(){
        if (mIExposureView != null){
            mIExposureView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String,Object> hashMap) {
        // The caller's map is modified in place; these five keys replace any values already
        // present.
        hashMap.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExposureService.getExposureService().getConfig(hashMap, new NetCallBack<ExposureResponse>() {
            @Override
            public void onNetStart() {
                if (mIExposureView != null){

                }
            }

            @Override
            public void onNetFail(ExposureResponse homeResponse) {
                if (mIExposureView != null){

                }
            }

            @Override
            public void onNetSuccess(ExposureResponse homeResponse) {
                if (mIExposureView != null){
                    mIExposureView.refreshExposureView(homeResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    public ExposurePresenter(){

    }

    /**
     * Binds the view that gets successful exposure responses.
     */
    public ExposurePresenter(IExposureView iExposureView){
        this.mIExposureView = iExposureView;
    }
}
