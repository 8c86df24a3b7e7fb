/*
 * Fills the request map with session and device fields, asks SubNameService for the subname list,
 * and forwards the outcome to the attached view. Start shows the loading indicator. Success hides
 * it and hands the reply to refreshSubNameView, while failure only hides it. Each callback first
 * checks the view, so after detachView a late reply changes nothing.
 */
package com.hh.DG11.secret.writereview.subname.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.writereview.subname.model.SubNameResponse;
import com.hh.DG11.secret.writereview.subname.model.SubNameService;
import com.hh.DG11.secret.writereview.subname.view.ISubNameView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * subname Presenter
 */

public class SubNamePresenter implements ISubNamePresenter {
    private ISubNameView mISubNameView;
    /**
     * With this constructor no view is attached, and every callback does nothing.
     */
    public SubNamePresenter() {
    }
    public SubNamePresenter(ISubNameView iSubNameView) {
        this.mISubNameView = iSubNameView;
    }

    /**
     * Adds the session and device parameters and requests the subname list.
     *
     * @param hashMap
     */
    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // These puts modify the caller's map and overwrite any value it already had under the same
        // keys.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SubNameService.getSubNameService().getConfig(hashMap, new NetCallBack<SubNameResponse>() {
            @Override
            public void onNetStart() {
                if (mISubNameView != null) {
                    mISubNameView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetSuccess(SubNameResponse subNameResponse) {
                if (mISubNameView != null) {
                    mISubNameView.showOrHideLoading(false);
                    // The reply reaches the view even when its success flag is false.
                    mISubNameView.refreshSubNameView(subNameResponse);
                }
            }

            @Override
            public void onNetFail(SubNameResponse subNameResponse) {
                if (mISubNameView != null) {
                    mISubNameView.showOrHideLoading(false);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        // loadStart is simply another entry point to loadConfig.
        loadConfig(hashMap);
    }

    /**
     * After this, callbacks from a request still in flight find no view and return quietly.
     */
    public void detachView() {
        if (mISubNameView != null) {
            mISubNameView = null;
        }
    }

}
