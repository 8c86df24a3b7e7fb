/*
 * Presenter that fills a caller's parameter map with session, device and app details, runs the
 * comment exposure config request through ShieldGlobalExposureCommentService, and drives the
 * view's loading indicator and refresh from the callbacks. The only state is the view reference,
 * which detachView clears. Every callback reads it once and does nothing when it is null, so
 * replies that arrive after detach are ignored.
 */
package com.hh.DG11.secret.shieldglobalexposurecomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.shieldglobalexposurecomment.model.ShieldGlobalExposureCommentResponse;
import com.hh.DG11.secret.shieldglobalexposurecomment.model.ShieldGlobalExposureCommentService;
import com.hh.DG11.secret.shieldglobalexposurecomment.view.IShieldGlobalExposureCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ShieldGlobalExposureCommentPresenter implements IShieldGlobalExposureCommentPresenter {
    /**
     * Null when the presenter is built with the no-argument constructor or after detachView;
     * callbacks then skip all view updates.
     */
    private IShieldGlobalExposureCommentView mIShieldGlobalExposureCommentView;

    /**
     * Leaves the view null, so a load still runs the request but nothing is shown.
     */
    public ShieldGlobalExposureCommentPresenter() {
    }

    public ShieldGlobalExposureCommentPresenter(IShieldGlobalExposureCommentView shieldGlobalExposureCommentView) {
        this.mIShieldGlobalExposureCommentView = shieldGlobalExposureCommentView;
    }

    @Override
    public void detachView() {
        if (mIShieldGlobalExposureCommentView != null) {
            mIShieldGlobalExposureCommentView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        //追加参数
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // Overwrites any token, deviceId, deviceKey, version or jf already in the caller's map,
        // and that same map object is sent.
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ShieldGlobalExposureCommentService.getShieldGlobalExposureCommentService().getConfig(map, new NetCallBack<ShieldGlobalExposureCommentResponse>() {
            @Override
            public void onNetStart() {
                IShieldGlobalExposureCommentView iShieldGlobalExposureCommentView = mIShieldGlobalExposureCommentView;
                if (null != iShieldGlobalExposureCommentView) {
                    // Shown synchronously, because the service calls onNetStart before enqueueing.
                    iShieldGlobalExposureCommentView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ShieldGlobalExposureCommentResponse shieldGlobalExposureCommentResponse) {
                IShieldGlobalExposureCommentView iShieldGlobalExposureCommentView = mIShieldGlobalExposureCommentView;
                if (null != iShieldGlobalExposureCommentView) {
                    // The service passes null on every failure path, so only the indicator is
                    // hidden here.
                    iShieldGlobalExposureCommentView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ShieldGlobalExposureCommentResponse shieldGlobalExposureCommentResponse) {
                IShieldGlobalExposureCommentView iShieldGlobalExposureCommentView = mIShieldGlobalExposureCommentView;
                if (null != iShieldGlobalExposureCommentView) {
                    // The loading indicator is hidden in both outcomes, so each onNetStart is
                    // paired with exactly one hide.
                    iShieldGlobalExposureCommentView.showOrHideLoading(false);
                    iShieldGlobalExposureCommentView.refreshShieldGlobalExposureCommentView(shieldGlobalExposureCommentResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }
}
