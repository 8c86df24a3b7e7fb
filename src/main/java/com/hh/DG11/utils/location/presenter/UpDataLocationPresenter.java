/*
 * Sends the caller's request parameters to the location upload service and reports progress to an
 * IUpDataLocationView. loadStart adds the stored token and the app's version name to the map
 * before sending. The callback turns the loading indicator on at start and off on failure or
 * success. Only success passes the response on to refreshUpDataLocationView.
 */
package com.hh.DG11.utils.location.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.location.model.UpDataLocationResponse;
import com.hh.DG11.utils.location.model.UpDataLocationService;
import com.hh.DG11.utils.location.view.IUpDataLocationView;

import java.util.HashMap;

/**
 * 上传位置
 */
public class UpDataLocationPresenter {

    private IUpDataLocationView mIUpDataLocationView;

    public UpDataLocationPresenter(IUpDataLocationView iUpDataLocationView) {
        mIUpDataLocationView = iUpDataLocationView;
    }

    public void loadStart(HashMap<String, Object> map) {
        // The caller's map is changed in place, and any existing token or version entries are
        // overwritten.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("version", MyApplication.packageInfo().versionName);
        UpDataLocationService.getUpDataLocationService().getConfig(map, new NetCallBack<UpDataLocationResponse>() {
            @Override
            public void onNetStart() {
                // Each callback checks for a null view, so a presenter built with null still runs
                // the request.
                if (mIUpDataLocationView != null) {
                    mIUpDataLocationView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(UpDataLocationResponse upDataLocationResponse) {
                // Failure only hides the loading indicator; the view gets no separate failure
                // callback.
                if (mIUpDataLocationView != null) {
                    mIUpDataLocationView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(UpDataLocationResponse upDataLocationResponse) {
                if (mIUpDataLocationView != null) {
                    mIUpDataLocationView.showOrHideLoading(false);
                    mIUpDataLocationView.refreshUpDataLocationView(upDataLocationResponse);
                }
            }
        });
    }
}
