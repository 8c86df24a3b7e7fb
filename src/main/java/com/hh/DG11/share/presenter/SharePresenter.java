/*
 * Adds the same session and device fields as SubNamePresenter, asks ShareService for the share
 * configuration, and hands a successful reply to refreshShareView. Unlike the subname presenter,
 * it shows no loading state and ignores start and failure. The view hears nothing unless the
 * request succeeds.
 */
package com.hh.DG11.share.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.model.ShareService;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * share Presenter
 */

public class SharePresenter implements ISharePresenter {
    private IShareView mIShareView;
    public SharePresenter() {
    }
    public SharePresenter(IShareView iShareView) {
        this.mIShareView = iShareView;
    }

    /**
     * Adds the session and device parameters and requests the share config.
     *
     * @param hashMap
     */
    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // The caller's map is modified in place, and existing values under these keys are
        // replaced.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ShareService.getShareService().getConfig(hashMap, new NetCallBack<ShareResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetSuccess(ShareResponse shareResponse) {
                // A null view, from the no-argument constructor or after detachView, makes a late
                // reply a no-op.
                if (mIShareView != null) {
                    mIShareView.refreshShareView(shareResponse);
                }
            }

            @Override
            public void onNetFail(ShareResponse shareResponse) {
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        // Same as calling loadConfig directly.
        loadConfig(hashMap);
    }

    public void detachView() {
        if (mIShareView != null) {
            mIShareView = null;
        }
    }

}
