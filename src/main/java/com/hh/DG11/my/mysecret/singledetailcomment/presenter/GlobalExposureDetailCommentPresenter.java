/*
 * Adds session and device fields to the caller's filter map, sends the map through the global
 * exposure comment service, and passes the outcome to the view held since construction. The
 * service calls onNetStart before it queues the request, then calls onNetFail or onNetSuccess from
 * its callback. Each callback checks the view field first, so a result that arrives after
 * detachView is dropped.
 */
package com.hh.DG11.my.mysecret.singledetailcomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.singledetailcomment.model.GlobalExposureDetailCommentResponse;
import com.hh.DG11.my.mysecret.singledetailcomment.model.GlobalExposureDetailCommentService;
import com.hh.DG11.my.mysecret.singledetailcomment.view.IGlobalExposureDetailCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalExposureDetailCommentPresenter implements IGlobalExposureDetailCommentPresenter {

    private IGlobalExposureDetailCommentView mIGlobalExposureDetailCommentView;

    public GlobalExposureDetailCommentPresenter(IGlobalExposureDetailCommentView view) {
        mIGlobalExposureDetailCommentView = view;
    }

    @Override
    public void detachView() {
        if (mIGlobalExposureDetailCommentView != null) {
            mIGlobalExposureDetailCommentView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> whereParams) {
        // The caller's map is changed in place, so the caller sees these five extra keys
        // afterwards, and any existing key with the same name is overwritten.
        whereParams.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        whereParams.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        whereParams.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        whereParams.put("version", MyApplication.packageInfo().versionName);
        whereParams.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GlobalExposureDetailCommentService.getGlobalExposureDetailCommentService()
                .getConfig(whereParams, new NetCallBack<GlobalExposureDetailCommentResponse>() {
                    @Override
                    public void onNetStart() {
                        if (mIGlobalExposureDetailCommentView != null) {
                            mIGlobalExposureDetailCommentView.showOrHideLoading(true);
                        }
                    }

                    @Override
                    public void onNetFail(GlobalExposureDetailCommentResponse data) {
                        // On failure only the loading indicator is hidden; the service passes null
                        // data here and the view is not refreshed.
                        if (mIGlobalExposureDetailCommentView != null) {
                            mIGlobalExposureDetailCommentView.showOrHideLoading(false);
                        }
                    }

                    @Override
                    public void onNetSuccess(GlobalExposureDetailCommentResponse data) {
                        if (mIGlobalExposureDetailCommentView != null) {
                            mIGlobalExposureDetailCommentView.showOrHideLoading(false);
                            // Loading is hidden before the parsed response is handed over, so the
                            // view redraws with the indicator already off.
                            mIGlobalExposureDetailCommentView.refreshGlobalExposureDetailCommentView(data);
                        }
                    }
                });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> whereParams) {
        // Starting works the same as loading the config with the given map.
        loadConfig(whereParams);
    }
}
