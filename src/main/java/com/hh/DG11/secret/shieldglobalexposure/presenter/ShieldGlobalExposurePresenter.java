/*
 * Presenter that adds session and device parameters to a caller's map, asks
 * ShieldGlobalExposureService for configuration, and passes a successful response to the attached
 * view. loadStart simply delegates to loadConfig. The view reference is the only shared state.
 * detachView clears it, so later callbacks find null and drop their result.
 */
package com.hh.DG11.secret.shieldglobalexposure.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.shieldglobalexposure.model.ShieldGlobalExposureResponse;
import com.hh.DG11.secret.shieldglobalexposure.model.ShieldGlobalExposureService;
import com.hh.DG11.secret.shieldglobalexposure.view.IShieldGlobalExposureView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ShieldGlobalExposurePresenter implements IShieldGlobalExposurePresenter {
    /**
     * Set by the constructor and cleared by detachView, so it may be null when a network callback
     * fires.
     */
    private IShieldGlobalExposureView mIShieldGlobalExposureView;

    public ShieldGlobalExposurePresenter(IShieldGlobalExposureView shieldGlobalExposureView) {
        this.mIShieldGlobalExposureView = shieldGlobalExposureView;
    }

    @Override
    public void detachView() {
        if (mIShieldGlobalExposureView != null) {
            mIShieldGlobalExposureView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        //追加参数
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // This mutates the caller's map: any token, deviceId, deviceKey, version or jf entries
        // already in it are overwritten by HashMap.put.
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ShieldGlobalExposureService.getShieldGlobalExposureService().getConfig(map, new NetCallBack<ShieldGlobalExposureResponse>() {
            @Override
            public void onNetStart() {
                IShieldGlobalExposureView iShieldGlobalExposureView = mIShieldGlobalExposureView;
                if (null != iShieldGlobalExposureView) {

                }
            }

            @Override
            public void onNetFail(ShieldGlobalExposureResponse shieldGlobalExposureResponse) {
                IShieldGlobalExposureView iShieldGlobalExposureView = mIShieldGlobalExposureView;
                if (null != iShieldGlobalExposureView) {

                }
            }

            @Override
            public void onNetSuccess(ShieldGlobalExposureResponse shieldGlobalExposureResponse) {
                // The field is read once into a local, so a detachView between the check and the
                // refresh call cannot null it. After detach, the response is dropped.
                IShieldGlobalExposureView iShieldGlobalExposureView = mIShieldGlobalExposureView;
                if (null != iShieldGlobalExposureView) {
                    iShieldGlobalExposureView.refreshShieldGlobalExposureView(shieldGlobalExposureResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Same as loadConfig, and the map is mutated in place.
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }
}
