/*
 * Loads the attention list for a view and hands the parsed reply to it. loadConfig adds session
 * and device fields to the caller's parameters and then starts the request through
 * AttentionService. Only a successful reply reaches the view, through refreshAttentionView, and
 * only while a view is attached. detachView clears the view, so replies that arrive later are
 * dropped.
 */
package com.hh.DG11.my.mysecret.attention.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.my.mysecret.attention.model.AttentionService;
import com.hh.DG11.my.mysecret.attention.view.IAttentionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AttentionPresenter implements IAttentionPresenter {
    /**
     * Set only by the one-argument constructor and cleared by detachView. With the no-argument
     * constructor it stays null, and results are never delivered.
     */
    private IAttentionView mIAttentionView;



    public AttentionPresenter() {
    }

    @Override
    public void detachView() {
        if (mIAttentionView != null) {
            mIAttentionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> paramsMap) {
        // Writes into the caller's map and overwrites any existing token, deviceId, deviceKey,
        // version or jf entries. The same map still carries these fields after the call returns.
        paramsMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        paramsMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        paramsMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        paramsMap.put("version", MyApplication.packageInfo().versionName);
        paramsMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AttentionService.getAttentionService().getConfig(paramsMap, new NetCallBack<AttentionResponse>() {
            @Override
            public void onNetStart() {
            }

            // The start and failure events are ignored, so the view sees nothing unless the
            // request succeeds.
            @Override
            public void onNetFail(AttentionResponse attentionResponse) {
            }

            @Override
            public void onNetSuccess(AttentionResponse attentionResponse) {
                // The view is checked when the reply arrives, not when the request starts, because
                // detachView may run while the request is in flight.
                if (mIAttentionView != null) {
                    mIAttentionView.refreshAttentionView(attentionResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> paramsMap) {
        // Sends the same request as loadConfig, with the same changes to the map.
        loadConfig(paramsMap);
    }

    @Override
    public void loadDetail() {
    }

    public AttentionPresenter( IAttentionView IAttentionView) {
        mIAttentionView = IAttentionView;
    }

}
