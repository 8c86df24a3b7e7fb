/*
 * Bridges a view and the topic-list service. loadConfig adds the session and device fields to the
 * caller's map and starts the request. The callback toggles the view's error state and hands a
 * successful response to the view. detachView clears the view, and every callback checks it first,
 * so responses that arrive after detach are dropped.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeService;
import com.hh.DG11.my.mysecret.globallistbyMemberid.view.IGlobalListByThemeView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalListByThemePresenter implements IGlobalListByThemePresenter {
    private IGlobalListByThemeView mIGlobalListByThemeView;
    /**
     * Leaves the view null, so every callback returns at once.
     */
    public GlobalListByThemePresenter() {
    }

    public GlobalListByThemePresenter(IGlobalListByThemeView ICouponView) {
        mIGlobalListByThemeView = ICouponView;
    }

    @Override
    public void detachView() {
        if (mIGlobalListByThemeView != null) {
            mIGlobalListByThemeView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> mHashMap) {
        mHashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        mHashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        mHashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        mHashMap.put("version", MyApplication.packageInfo().versionName);
        mHashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GlobalListByThemeService.getGlobalListByThemeService().getConfig(mHashMap, new NetCallBack<GlobalListByThemeResponse>() {
            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                // Hides any earlier error view as soon as a request starts.
                if (mIGlobalListByThemeView == null) return;
                mIGlobalListByThemeView.showOrHideErrorView(false);
            }

            @Override
            public void onNetFail(GlobalListByThemeResponse response) {
                if (mIGlobalListByThemeView == null) return;
                mIGlobalListByThemeView.showOrHideErrorView(true);
            }

            @Override
            public void onNetSuccess(GlobalListByThemeResponse response) {
                if (mIGlobalListByThemeView == null) return;
                // Clears the error state before handing the response to the view.
                mIGlobalListByThemeView.showOrHideErrorView(false);
                mIGlobalListByThemeView.refreshGlobalListByThemeView(response);
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> mHashMap) {
        // Same request as loadConfig.
        loadConfig(mHashMap);
    }

    @Override
    public void loadDetail() {
    }
}
