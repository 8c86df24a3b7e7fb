package com.hh.DG11.my.membercenter.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.membercenter.model.MemberCenterResponse;
import com.hh.DG11.my.membercenter.model.MemberCenterService;
import com.hh.DG11.my.membercenter.view.IMemberCenterView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MemberCenterPresenter implements IMemberCenterPresenter {
    private IMemberCenterView mIMemberCenterView;

    /**
     * Clearing the view makes any reply that arrives later a no-op instead of touching a dead
     * screen.
     */
    @Override
    public void detachView() {
        if (mIMemberCenterView != null)
            mIMemberCenterView = null;
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Writes into the caller's map and overwrites any existing entries for these keys.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        MemberCenterService.getMemberCenterService().getConfig(map, new NetCallBack<MemberCenterResponse>() {
            @Override
            public void onNetStart() {
                // Start and failure are received, but the view is not notified of them.
                if (mIMemberCenterView != null) {
                }
            }

            @Override
            public void onNetFail(MemberCenterResponse membercenterResponse) {
                if (mIMemberCenterView != null) {
                }
            }

            @Override
            public void onNetSuccess(MemberCenterResponse membercenterResponse) {
                //onResponse
                if (mIMemberCenterView != null) {

                    // Only success reaches the view, and only while a view is attached.
                    mIMemberCenterView.refreshMemberCenterView(membercenterResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // loadStart adds nothing of its own; it is the same request as loadConfig.
        loadConfig(map);
    }

    @Override
    public void loadDetail() {
    }


    /**
     * With no view given, replies are received but dropped.
     */
    public MemberCenterPresenter() {

    }

    public MemberCenterPresenter(IMemberCenterView mIMemberCenterView) {
        this.mIMemberCenterView = mIMemberCenterView;
    }


}
