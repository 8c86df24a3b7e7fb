/*
 * Presenter for click reporting: it adds stored session and device values to a parameter map,
 * sends the map via ClickService and passes a successful ClickResponse to IClickView. The start
 * and failure callbacks change nothing on the view; only success reaches it. detachView clears the
 * view reference, after which responses still arrive but are ignored. loadStart simply delegates
 * to loadConfig.
 */
package com.hh.DG11.exposureandclick.click.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.model.ClickService;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ClickPresenter implements IClickPresenter{

    /**
     * Null for the no-argument constructor, so a click can be sent with no view to notify.
     */
    private IClickView mIClickView;

    @Override
    public void detachView(){
        if (mIClickView != null){
            mIClickView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String,Object> hashMap) {
        // Mutates the caller's map; existing entries under these keys are replaced.
        hashMap.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ClickService.getClickService().getConfig(hashMap, new NetCallBack<ClickResponse>() {
            @Override
            public void onNetStart() {
                if (mIClickView != null){

                }
            }

            @Override
            public void onNetFail(ClickResponse homeResponse) {
                if (mIClickView != null){

                }
            }

            @Override
            public void onNetSuccess(ClickResponse homeResponse) {
                if (mIClickView != null){
                    mIClickView.refreshClickView(homeResponse);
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

    public ClickPresenter(){

    }

    /**
     * Attaches the view that will receive successful click responses.
     */
    public ClickPresenter(IClickView iClickView){
        this.mIClickView = iClickView;
    }
}
