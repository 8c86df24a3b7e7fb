/*
 * Links an IAllBrandView to AllBrandService. loadStart forwards to loadConfig, which adds session
 * and device fields to the parameters and sends the request. A successful reply is passed to the
 * view unless detachView has already cleared it.
 */
package com.hh.DG11.destination.mall.brand.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;
import com.hh.DG11.destination.mall.brand.model.AllBrandService;
import com.hh.DG11.destination.mall.brand.view.IAllBrandView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AllBrandPresenter implements IAllBrandPresenter {
    /**
     * Null when the no-arg constructor was used or after detachView; its only use checks for this.
     */
    private IAllBrandView mIAllBrandView;

    public AllBrandPresenter(){}

    public AllBrandPresenter(IAllBrandView mIAllBrandView){
        this.mIAllBrandView = mIAllBrandView;
    }

    @Override
    public void detachView() {
        if (mIAllBrandView != null) {
            mIAllBrandView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String,Object>params) {
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String,Object> params) {
        // Writes into the caller's map and replaces any existing token, deviceId, deviceKey,
        // version or jf entries, so params must not be null.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version",MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        AllBrandService.getAllBrandService().getConfig(params, new NetCallBack<AllBrandResponse>() {

            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(AllBrandResponse HomeResponse) {
            }

            @Override
            public void onNetSuccess(AllBrandResponse homeResponse) {
                // The reply can arrive after the screen has detached; this check skips it in that
                // case.
                if (mIAllBrandView != null) {
                    mIAllBrandView.refreshAllBrandView(homeResponse);

                }
            }
        });
    }
}
