/*
 * Fills the caller's parameter map with session and device fields and sends it through
 * ReportCommonService. The network callbacks then drive the attached view: the loading indicator
 * is shown on start and hidden on failure or success, and the parsed response is passed on only on
 * success. Every callback checks the view for null, so after detachView or with the no-argument
 * constructor a late response changes nothing.
 */
package com.hh.DG11.secret.reportcommon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.reportcommon.model.ReportCommonResponse;
import com.hh.DG11.secret.reportcommon.model.ReportCommonService;
import com.hh.DG11.secret.reportcommon.view.IReportCommonView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ReportCommonPresenter implements IReportCommonPresenter {
    private IReportCommonView mIReportCommonView;

    /**
     * With no view attached, requests still run but no callback reaches the screen.
     */
    public ReportCommonPresenter() {
    }

    public ReportCommonPresenter(IReportCommonView iReportCommonView) {
        mIReportCommonView = iReportCommonView;
    }

    @Override
    public void detachView() {
        if (mIReportCommonView != null) {
            mIReportCommonView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so params must not be null. Any of these five keys the
        // caller already set are overwritten.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ReportCommonService.getReportCommonService().getConfig(params, new NetCallBack<ReportCommonResponse>() {
            @Override
            public void onNetStart() {
                if (mIReportCommonView != null) {
                    mIReportCommonView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ReportCommonResponse ReportCommonResponse) {
                // On failure the indicator is hidden and nothing else is reported to the view.
                if (mIReportCommonView != null) {
                    mIReportCommonView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ReportCommonResponse reportUserResponse) {
                if (mIReportCommonView != null) {
                    mIReportCommonView.showOrHideLoading(false);
                    // The view field has the raw generic type, so any response reaches
                    // refreshReportCommonView unchecked.
                    mIReportCommonView.refreshReportCommonView(reportUserResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // loadStart and loadConfig send the same request.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }
}
