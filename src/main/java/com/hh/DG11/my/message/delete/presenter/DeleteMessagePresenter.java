/*
 * Sends a delete-message request and hands the parsed reply to an attached view. loadStart
 * forwards to loadConfig, which adds session and device fields to the caller's map and passes it
 * to DeleteMessageService with a callback. Only a successful reply reaches the view, and only
 * while it is attached.
 */
package com.hh.DG11.my.message.delete.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.delete.model.DeleteMessageResponse;
import com.hh.DG11.my.message.delete.model.DeleteMessageService;
import com.hh.DG11.my.message.delete.view.IDeleteMessageView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteMessagePresenter implements IDeleteMessagePresenter {

    /**
     * Null when the no-arg constructor is used or after detachView; every callback checks it, so
     * replies arriving then are dropped.
     */
    private IDeleteMessageView mIDeleteMessageView;

    public DeleteMessagePresenter(){
    }

    public DeleteMessagePresenter(IDeleteMessageView mIDeleteMessageView) {
        this.mIDeleteMessageView = mIDeleteMessageView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void detachView() {
        if (mIDeleteMessageView != null) {
            mIDeleteMessageView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so these keys replace any the caller already set, such as
        // the token PraiseActivity adds. A null map throws NullPointerException here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteMessageService.getDeleteMessageService().getConfig(params, new NetCallBack<DeleteMessageResponse>() {
            // The start and failure callbacks leave the view untouched, so the view hears nothing
            // until a success arrives.
            @Override
            public void onNetStart() {
                if (null != mIDeleteMessageView) {

                }
            }

            @Override
            public void onNetFail(DeleteMessageResponse deleteMessageResponse) {
                if (null != mIDeleteMessageView) {

                }
            }

            @Override
            public void onNetSuccess(DeleteMessageResponse deleteMessageResponse) {
                if (null != mIDeleteMessageView) {
                    mIDeleteMessageView.refreshDeleteMessageView(deleteMessageResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
