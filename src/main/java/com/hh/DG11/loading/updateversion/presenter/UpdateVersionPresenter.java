/*
 * Adds the device token, device ids, app version and app path to the caller's map, sends the map
 * through UpdateVersionService, and maps the network events onto the view. The loader is shown on
 * start and hidden on success or failure, and the parsed reply is passed on only on success. Every
 * callback first checks the view for null, so once detachView has run a late reply is dropped.
 */
package com.hh.DG11.loading.updateversion.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.loading.updateversion.model.UpdateVersionResponse;
import com.hh.DG11.loading.updateversion.model.UpdateVersionService;
import com.hh.DG11.loading.updateversion.view.IUpdateVersionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UpdateVersionPresenter implements IUpdateVersionPresenter {
    private IUpdateVersionView mIUpdateVersionView;


    public UpdateVersionPresenter(IUpdateVersionView mIUpdateVersionView) {
        this.mIUpdateVersionView = mIUpdateVersionView;
    }

    /**
     * With no view, every callback result is discarded.
     */
    public UpdateVersionPresenter() {

    }

    @Override
    public void detachView() {
        if (mIUpdateVersionView != null) {
            mIUpdateVersionView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Changes the caller's map in place; keys already present are overwritten.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        UpdateVersionService.getUpdateVersionService().getConfig(map, new NetCallBack<UpdateVersionResponse>() {
            @Override
            public void onNetStart() {
                if (mIUpdateVersionView != null) {
                    mIUpdateVersionView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(UpdateVersionResponse updateVersionResponse) {
                // A failure only hides the loader; the view is given no error.
                if (mIUpdateVersionView != null) {
                    mIUpdateVersionView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(UpdateVersionResponse jpushDetail) {
                if (mIUpdateVersionView != null) {
                    mIUpdateVersionView.showOrHideLoading(false);
                    mIUpdateVersionView.refreshUpdateVersionView(jpushDetail);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Same request as loadConfig, including the in-place changes to the map.
        loadConfig(map);
    }
}
