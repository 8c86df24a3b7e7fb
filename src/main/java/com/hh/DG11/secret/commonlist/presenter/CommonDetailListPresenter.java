/*
 * Connects the comment-list view to CommonDetailListService. loadConfig adds session and device
 * fields to the caller's parameters, then starts the request. Its callback changes the view's
 * loading and error states, and on success passes the parsed response to
 * refreshCommonDetailListView. Every callback checks the view reference, so after detachView, or
 * when the no-argument constructor was used, results arrive but change nothing on screen.
 */
package com.hh.DG11.secret.commonlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.commonlist.model.CommonDetailListResponse;
import com.hh.DG11.secret.commonlist.model.CommonDetailListService;
import com.hh.DG11.secret.commonlist.view.ICommonDetailListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CommonDetailListPresenter implements ICommonDetailListPresenter {

    private ICommonDetailListView mICommonDetailListView;

    /**
     * Leaves the view null, so requests still run but no callback reaches a screen.
     */
    public CommonDetailListPresenter() {
    }

    public CommonDetailListPresenter(ICommonDetailListView commonDetailListView) {

        mICommonDetailListView = commonDetailListView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Only delegates to loadConfig.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These puts change the caller's own map and overwrite any existing values under the same
        // keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CommonDetailListService.getCommonDetailListService().getConfig(params, new NetCallBack<CommonDetailListResponse>() {
            @Override
            public void onNetStart() {
                if (mICommonDetailListView != null) {
                    mICommonDetailListView.showOrHideLoading(true);
                    mICommonDetailListView.showOrHideErrorView(false);
                }

            }

            @Override
            public void onNetFail(CommonDetailListResponse bean) {
                if (mICommonDetailListView != null) {
                    mICommonDetailListView.showOrHideLoading(false);
                    mICommonDetailListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CommonDetailListResponse commonDetailListResponse) {
                if (mICommonDetailListView != null) {
                    mICommonDetailListView.showOrHideLoading(false);
                    mICommonDetailListView.showOrHideErrorView(false);
                    mICommonDetailListView.refreshCommonDetailListView(commonDetailListResponse);
                }
            }
        });
    }
    @Override
    public void detachView() {
        if (mICommonDetailListView != null) {
            mICommonDetailListView = null;
        }
    }
}
