/*
 * Loads the mall page. loadStart hands the caller's map to loadConfig, which adds the token,
 * device and version fields and sends the map through the service. Unlike the store presenters,
 * the callbacks manage an error view as well as the loader: the error is hidden when a request
 * starts, shown on failure, and hidden again on success before the response reaches
 * refreshMallView. Each callback is skipped once detachView has cleared the view.
 */
package com.hh.DG11.destination.mall.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.model.MallResponse;
import com.hh.DG11.destination.mall.model.MallService;
import com.hh.DG11.destination.mall.view.IMallView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MallPresenter implements IMallPresenter {

    /**
     * Left null by the no-argument constructor; each callback checks it before touching the view.
     */
    private IMallView mIMallView;


    public MallPresenter() {

    }


    public MallPresenter(IMallView iMallView) {
        this.mIMallView = iMallView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        MallService.getMallService().getConfig(map, new NetCallBack<MallResponse>() {

            @Override
            public void onNetStart() {
                // A retry clears any earlier error state right away, so the loader and the error
                // view are never shown at the same time.
                if (mIMallView != null) {
                    mIMallView.showOrHideLoading(true);
                    mIMallView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(MallResponse HomeResponse) {
                // On failure the loader gives way to the error view, and the previous content is
                // left untouched.
                if (mIMallView != null) {
                    mIMallView.showOrHideLoading(false);
                    mIMallView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(MallResponse homeResponse) {
                if (mIMallView != null) {
                    // Both indicators are cleared before the refresh, so the content appears
                    // without a leftover loader or error view.
                    mIMallView.showOrHideLoading(false);
                    mIMallView.showOrHideErrorView(false);
                    mIMallView.refreshMallView(homeResponse);
                }
            }
        });
    }

    @Override
    public void detachView() {
        if (mIMallView != null) {
            mIMallView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

}
