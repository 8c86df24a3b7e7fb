/*
 * Loads physical store data for the store screen in the same way as the detail presenter.
 * loadStart calls loadConfig, which adds the session and device fields to the caller's map and
 * sends it through the service. The callbacks turn the view's loading indicator on at start and
 * off on failure; on success they hide it and then hand the response to refreshPhysicalStoreView.
 * The view reference can be null, either from the no-argument constructor or after detachView, and
 * each callback checks it first.
 */
package com.hh.DG11.destination.mall.physicalstore.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreResponse;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreService;
import com.hh.DG11.destination.mall.physicalstore.view.IPhysicalStoreView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PhysicalStorePresenter implements IPhysicalStorePresenter {

    /**
     * Null when built with the no-argument constructor or after detachView; in that state requests
     * still run, but their results are not shown.
     */
    private IPhysicalStoreView mIPhysicalStoreView;


    public PhysicalStorePresenter() {

    }


    public PhysicalStorePresenter(IPhysicalStoreView iPhysicalStoreView) {
        this.mIPhysicalStoreView = iPhysicalStoreView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Adds request fields to the map the caller passed in, so that map carries them after the
        // call returns.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        PhysicalStoreService.getPhysicalStoreService().getConfig(map, new NetCallBack<PhysicalStoreResponse>() {

            @Override
            public void onNetStart() {
                if (mIPhysicalStoreView != null) {
                    mIPhysicalStoreView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(PhysicalStoreResponse physicalStoreResponse) {
                if (mIPhysicalStoreView != null) {
                    mIPhysicalStoreView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(PhysicalStoreResponse physicalStoreResponse) {
                // The loader is hidden before the refresh, so the view is back in its idle state
                // when it draws the new data.
                if (mIPhysicalStoreView != null) {
                    mIPhysicalStoreView.showOrHideLoading(false);
                    mIPhysicalStoreView.refreshPhysicalStoreView(physicalStoreResponse);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Dropping the view stops late callbacks from reaching a screen that has been torn down.
        if (mIPhysicalStoreView != null) {
            mIPhysicalStoreView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

}
