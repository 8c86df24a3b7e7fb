/*
 * Sends a mark-as-read request and reports successful replies to an attached view. loadStart
 * forwards to loadConfig, which fills session and device fields into the caller's map and passes
 * it to IsReadService. detachView clears the view, so replies that arrive afterwards are dropped.
 */
package com.hh.DG11.my.message.isread.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.model.IsReadService;
import com.hh.DG11.my.message.isread.view.IIsReadView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class IsReadPresenter implements IIsReadPresenter {

    private IIsReadView mIIsReadView;

    public IsReadPresenter(){
    }

    public IsReadPresenter(IIsReadView mIIsReadView) {
        this.mIIsReadView = mIIsReadView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void detachView() {
        if (mIIsReadView != null) {
            mIIsReadView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Mutates the caller's map, and the token set here replaces any token the caller already
        // put.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        IsReadService.getIsReadService().getConfig(params, new NetCallBack<IsReadResponse>() {
            // Start and failure are ignored, so a failed request gives the view no signal at all.
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(IsReadResponse feedBackResponse) {
            }

            @Override
            public void onNetSuccess(IsReadResponse feedBackResponse) {
                // The reply is passed on whatever its success flag says; the view decides what to
                // do with an unsuccessful one.
                if (null != mIIsReadView) {
                    mIIsReadView.refreshIsReadView(feedBackResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
