/*
 * Fills a request map with session and device fields, hands it to DeleteGlobalService, and relays
 * the callback's start, failure and success to an attached view. The view is held in one field
 * that detachView clears. Every callback checks that field for null, so a response arriving after
 * detach changes nothing on screen. loadStart goes straight to loadConfig.
 */
package com.hh.DG11.my.mysecret.deleteglobal.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.deleteglobal.model.DeleteGlobalResponse;
import com.hh.DG11.my.mysecret.deleteglobal.model.DeleteGlobalService;
import com.hh.DG11.my.mysecret.deleteglobal.view.IDeleteGlobalView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteGlobalPresenter implements IDeleteGlobalPresenter {
    /**
     * Null when built with the no-argument constructor or after detachView; callbacks then do
     * nothing.
     */
    private IDeleteGlobalView mIDeleteGlobalView;

    public DeleteGlobalPresenter() {
    }

    public DeleteGlobalPresenter(IDeleteGlobalView iView) {
        mIDeleteGlobalView = iView;
    }

    @Override
    public void detachView() {
        if (mIDeleteGlobalView != null) {
            mIDeleteGlobalView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Writes into the caller's map, so these five keys overwrite any entries of the same name
        // the caller put there.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteGlobalService.getDeleteGlobalService().getConfig(hashMap, new NetCallBack<DeleteGlobalResponse>() {

            @Override
            public void onNetStart() {
                if (mIDeleteGlobalView != null) {
                    mIDeleteGlobalView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(DeleteGlobalResponse object) {
                if (mIDeleteGlobalView != null) {
                    mIDeleteGlobalView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(DeleteGlobalResponse object) {
                if (mIDeleteGlobalView != null) {
                    mIDeleteGlobalView.showOrHideLoading(false);
                    mIDeleteGlobalView.refreshDeleteGlobalView(object);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        loadConfig(hashMap);
    }
}
