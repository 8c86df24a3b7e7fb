/*
 * Drives a view through loading, error and result states for the brand-by-index request.
 * loadConfig adds session and device fields to the caller's map and calls BrandByIndexService. The
 * start, fail and success callbacks then map onto showOrHideLoading, showOrHideErrorView and
 * refreshBrandByIndexView. Each callback checks the view first, so results are dropped silently
 * after detachView or when the no-argument constructor was used.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.brand.brandbyindex.model.BrandByIndexResponse;
import com.hh.DG11.destination.mall.brand.brandbyindex.model.BrandByIndexService;
import com.hh.DG11.destination.mall.brand.brandbyindex.view.IBrandByIndexView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class BrandByIndexPresenter implements IBrandByIndexPresenter {

    private IBrandByIndexView mIBrandByIndexView;

    public BrandByIndexPresenter() {
    }

    @Override
    public void detachView() {
        if (mIBrandByIndexView != null) {
            mIBrandByIndexView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // These puts change the caller's own map, overwriting any existing token, deviceId,
        // deviceKey, version or jf entries.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        BrandByIndexService.getBrandByIndexService().getConfig(map, new NetCallBack<BrandByIndexResponse>() {
            @Override
            public void onNetStart() {
                if (mIBrandByIndexView != null) {
                    mIBrandByIndexView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(BrandByIndexResponse HomeResponse) {
                if (mIBrandByIndexView != null) {
                    mIBrandByIndexView.showOrHideLoading(false);
                    mIBrandByIndexView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(BrandByIndexResponse homeResponse) {
                // Loading and the error view are cleared before the parsed response reaches the
                // view.
                if (mIBrandByIndexView != null) {
                    mIBrandByIndexView.showOrHideLoading(false);
                    mIBrandByIndexView.showOrHideErrorView(false);
                    mIBrandByIndexView.refreshBrandByIndexView(homeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    /**
     * Binds the view whose states the request callbacks update.
     */
    public BrandByIndexPresenter(IBrandByIndexView mIBrandByIndexView) {
        this.mIBrandByIndexView = mIBrandByIndexView;
    }

    @Override
    public void loadDetail() {

    }
}
