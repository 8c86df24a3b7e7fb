/*
 * Adds session and device fields to a change-status request, sends it through ChangeStatusService
 * and drives an IChangeStatusView. Loading is shown at start and hidden on failure or success; on
 * success the parsed reply also goes to refreshChangeStatusView. Only the one-argument constructor
 * sets the view, and detachView clears it. Each callback checks the view first, so replies that
 * arrive after detach, or on a presenter built without a view, are dropped.
 */
package com.hh.DG11.my.goodscarlist.changestatus.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.goodscarlist.changestatus.model.ChangeStatusResponse;
import com.hh.DG11.my.goodscarlist.changestatus.model.ChangeStatusService;
import com.hh.DG11.my.goodscarlist.changestatus.view.IChangeStatusView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ChangeStatusPresenter implements IChangeStatusPresenter {
    private IChangeStatusView mIChangeStatusView;

    public ChangeStatusPresenter() {
    }

    @Override
    public void detachView() {
        if (mIChangeStatusView != null) {
            mIChangeStatusView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, replacing any entries with these keys; the caller's map
        // still holds them afterwards.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // The callback reads mIChangeStatusView when it fires, not when the request is sent, so
        // detachView also silences a request still in flight.
        ChangeStatusService.getChangeStatusService().getConfig(params, new NetCallBack<ChangeStatusResponse>() {
            @Override
            public void onNetStart() {
                if (mIChangeStatusView != null) {
                    mIChangeStatusView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ChangeStatusResponse ChangeStatusResponse) {
                // Only hides loading; no error detail is available because the service always
                // passes null.
                if (mIChangeStatusView != null) {
                    mIChangeStatusView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ChangeStatusResponse response) {
                if (mIChangeStatusView != null) {
                    mIChangeStatusView.showOrHideLoading(false);
                    mIChangeStatusView.refreshChangeStatusView(response);
                }
            }
        });

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Sends exactly the same request as loadConfig.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

    public ChangeStatusPresenter(IChangeStatusView mIChangeStatusView) {

        this.mIChangeStatusView = mIChangeStatusView;
    }


}
