/*
 * Presents the global exposure search page list. loadStart and loadConfig add the session and
 * device fields to the caller's parameters, send them through the shared service, and map its
 * callbacks onto the attached view. The view shows a loading indicator on start and hides it on
 * failure or success; on success it also receives the parsed response. Each callback reads the
 * view field when it runs, so an answer that arrives after detachView updates nothing.
 */
package com.hh.DG11.secret.search.globalExposure.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.secret.search.globalExposure.model.GlobalExposureSearchPageListService;
import com.hh.DG11.secret.search.globalExposure.view.IGlobalExposureSearchPageListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalExposureSearchPageListPresenter implements IGlobalExposureSearchPageListPresenter {
    /**
     * Set by the constructor and cleared by detachView. It stays null when the no-argument
     * constructor is used, so requests then run without any view updates.
     */
    private IGlobalExposureSearchPageListView mIGlobalExposureSearchPageListView;

    public GlobalExposureSearchPageListPresenter(IGlobalExposureSearchPageListView mIGlobalExposureSearchPageListView) {
        this.mIGlobalExposureSearchPageListView = mIGlobalExposureSearchPageListView;
    }

    public GlobalExposureSearchPageListPresenter() {

    }


    @Override
    public void detachView() {
        if (mIGlobalExposureSearchPageListView != null) {
            mIGlobalExposureSearchPageListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {

        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        GlobalExposureSearchPageListService.getGlobalExposureSearchPageListService().getConfig(map, new NetCallBack<GlobalListByThemeResponse>() {
            @Override
            public void onNetStart() {
                if (mIGlobalExposureSearchPageListView != null) {
                    mIGlobalExposureSearchPageListView.showOrHideLoading(true);
                }

            }

            @Override
            public void onNetFail(GlobalListByThemeResponse globalListByThemeResponse) {
                if (mIGlobalExposureSearchPageListView != null) {
                    mIGlobalExposureSearchPageListView.showOrHideLoading(false);
                }

            }

            @Override
            public void onNetSuccess(GlobalListByThemeResponse globalListByThemeResponse) {
                if (mIGlobalExposureSearchPageListView != null) {
                    mIGlobalExposureSearchPageListView.showOrHideLoading(false);
                    mIGlobalExposureSearchPageListView.refreshGlobalExposureSearchPageListView(globalListByThemeResponse);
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
}
