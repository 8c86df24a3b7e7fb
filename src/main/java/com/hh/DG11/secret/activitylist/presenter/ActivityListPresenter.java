/*
 * Presenter that adds session and device fields to the caller's parameters and asks
 * ActivityListService for the activity list. Only a successful reply reaches the view, through
 * refreshActivityListView. Start and failure callbacks do nothing visible. detachView clears the
 * view so replies that arrive later are dropped.
 */
package com.hh.DG11.secret.activitylist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.activitylist.model.ActivityListResponse;
import com.hh.DG11.secret.activitylist.model.ActivityListService;
import com.hh.DG11.secret.activitylist.view.IActivityListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ActivityListPresenter implements IActivityListPresenter {

    private IActivityListView mIActivityListView;
    /**
     * With this constructor no view is set, so loaded results are discarded.
     */
    public ActivityListPresenter() {
        super();
    }

    public ActivityListPresenter(IActivityListView activityListView) {
        mIActivityListView = activityListView;
    }

    @Override
    public void loadStart(HashMap<String,Object> params) {
        // Delegates straight to loadConfig.
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String,Object> params) {
        // Writes into the caller's own map, replacing any values the caller had under these keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ActivityListService.getActivityListService().getConfig(params, new NetCallBack<ActivityListResponse>() {
            @Override
            public void onNetStart() {
                if (mIActivityListView != null) {

                }
            }

            @Override
            public void onNetFail(ActivityListResponse activityListResponse) {
                if (mIActivityListView != null) {

                }
            }

            @Override
            public void onNetSuccess(ActivityListResponse activityListResponse) {
                // The null check covers replies that arrive after detachView.
                if (mIActivityListView != null) {
                    mIActivityListView.refreshActivityListView(activityListResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIActivityListView != null) {
            mIActivityListView = null;
        }
    }
}
