/*
 * Requests the home configuration for an IHomeView and hands the resulting HomeNewBean back to it.
 * loadStart forwards to loadConfig, which adds the token, device, version and jf fields to the
 * caller's map and calls HomeService.getConfig with a NetCallBack. Both outcomes dismiss the
 * view's loading, and only success also refreshes the view. The held view reference is the only
 * shared state, and detachView clears it so that late callbacks skip the view.
 */
package com.hh.DG11.home.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.model.HomeService;
import com.hh.DG11.home.model.ItemDataType.HomeNewBean;
import com.hh.DG11.home.view.IHomeView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class HomePresenter implements IHomePresenter{
    private IHomeView mIHomeView;

    public HomePresenter(IHomeView mHomeView) {
        mIHomeView = mHomeView;
    }

    @Override
    public void detachView() {
        // Once the reference is null, the pending network callbacks find it null and do not touch
        // the view.
        if (mIHomeView != null){
            mIHomeView = null;
        }
    }

    @Override
    public void loadDetail() {}

    @Override
    public void loadStart(HashMap<String,Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These keys are written into the caller's own map, so the map still carries them after
        // the call returns.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        HomeService.getHomeService().getConfig(params, new NetCallBack<HomeNewBean>() {
            @Override
            public void onNetFail(HomeNewBean HomeResponse) {
                if (mIHomeView != null) {
                    mIHomeView.dismissLoading();
                }
            }
            @Override
            public void onNetStart() {}

            @Override
            public void onNetSuccess(HomeNewBean HomeNewBean) {
                if (mIHomeView != null){
                    mIHomeView.dismissLoading();
                    mIHomeView.refreshHomeView(HomeNewBean);
                }
            }
        });
    }
}
