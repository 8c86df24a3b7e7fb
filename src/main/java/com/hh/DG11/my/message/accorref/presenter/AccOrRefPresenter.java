/*
 * Connects an IAccOrRefView to AccOrRefService for the account config request. loadConfig and
 * loadStart add session and device fields to the caller's map and start the asynchronous request.
 * A successful parse is passed to the view only while one is attached. detachView clears the view
 * so later responses are dropped instead of reaching a destroyed screen.
 */
package com.hh.DG11.my.message.accorref.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.accorref.model.AccOrRefResponse;
import com.hh.DG11.my.message.accorref.model.AccOrRefService;
import com.hh.DG11.my.message.accorref.view.IAccOrRefView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AccOrRefPresenter implements IAccOrRefPresenter {

    private IAccOrRefView mIAccOrRefView;

    /**
     * The no-arg constructor leaves the view null, so results are discarded until one is supplied.
     */
    public AccOrRefPresenter(IAccOrRefView mIAccOrRefView) {

        this.mIAccOrRefView = mIAccOrRefView;
    }

    public AccOrRefPresenter() {

    }

    @Override
    public void detachView() {

        if (mIAccOrRefView != null) {

            mIAccOrRefView = null;
        }

    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {

        // Writes into the caller's map, so any existing entries under these keys are overwritten.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AccOrRefService.getAccOrRefService().getConfig(hashMap, new NetCallBack<AccOrRefResponse>() {

            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetSuccess(AccOrRefResponse registerResponse) {
                // The view may have been detached while the request was in flight.
                if (mIAccOrRefView != null) {
                    mIAccOrRefView.refreshAccOrRefView(registerResponse);
                }
            }

            // Failures produce no view update.
            @Override
            public void onNetFail(AccOrRefResponse homeResponsesError) {

            }
        });

    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {

        // Delegates to loadConfig with the same map.
        loadConfig(hashMap);
    }

}
