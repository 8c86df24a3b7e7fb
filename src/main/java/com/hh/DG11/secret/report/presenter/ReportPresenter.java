/*
 * Presenter for reporting a post. loadStart adds the session and device fields to the caller's
 * map, shows loading, and posts the map. A parsed ReportResponse is handed to refreshReportView.
 * detachView nulls the view, and every callback checks for that first, so replies that arrive
 * after the screen is gone are ignored.
 */
package com.hh.DG11.secret.report.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.secret.report.model.ReportResponse;
import com.hh.DG11.secret.report.view.IReportView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报爆料: sends the post id to /globalExposure/report.html and hands the reply to the view.
 */
public class ReportPresenter {

    private IReportView mIReportView;

    public ReportPresenter(IReportView iReportView) {
        this.mIReportView = iReportView;
    }

    /**
     * The caller's map is changed in place. The added keys overwrite any entries with the same
     * names.
     */
    public void loadStart(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Loading is shown only while a view is attached. The same null check guards every later
        // use of the view.
        if (null != mIReportView) {
            mIReportView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().reportRequest("https://app.api.example", map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The view may have been detached while the request was in flight. In that case
                // the reply is discarded without parsing.
                if (null == mIReportView) {
                    return;
                }
                mIReportView.showOrHideLoading(false);
                // Non-2xx, empty or unparsable replies only hide loading. The view is never given
                // a result for them.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    ReportResponse reportResponse;
                    try {
                        reportResponse = ReportResponse.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        return;
                    }
                    mIReportView.refreshReportView(reportResponse);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (null != mIReportView) {
                    mIReportView.showOrHideLoading(false);
                }
            }
        });
    }

    /**
     * The request is not cancelled; the callbacks just find no view and return. Call this when the
     * view is destroyed.
     */
    public void detachView() {
        mIReportView = null;
    }
}
