/*
 * Connects an ILoadingView to LoadingService. loadStart delegates to loadConfig, which gathers
 * token, device, version and path values into a parameter map, requests the config and maps the
 * three callbacks onto the view. The view reference is the only shared state. Every callback
 * checks it for null, so results that arrive after detachView are ignored. downloadFile forwards
 * straight to LoadingService.
 */
package com.hh.DG11.loading.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.loading.model.LoadingService;
import com.hh.DG11.loading.view.ILoadingView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class LoadingPresenter implements ILoadingPresenter {

    private ILoadingView mILoadingView;

    /**
     * With this constructor no view is attached, so config callbacks update nothing.
     */
    public LoadingPresenter() {

    }

    public LoadingPresenter(ILoadingView mILoadingView) {
        this.mILoadingView = mILoadingView;
    }

    @Override
    public void detachView() {
        if (mILoadingView != null) {
            mILoadingView = null;
        }
    }

    public void downloadFile(String path, String url) {
        LoadingService.getLoadingService().downloadFile(path, url);
    }

    @Override
    public void loadConfig() {
        HashMap<String, Object> params = new HashMap<>();
        // The keys are sent to the server as given, so renaming a key changes the request.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("deviceType", "Android");
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        LoadingService.getLoadingService().getConfig(params, new NetCallBack<LoadingResponse>() {
            @Override
            public void onNetStart() {
                // Clears any earlier error display before the request starts.
                if (mILoadingView != null) {
                    mILoadingView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(LoadingResponse loadingResponse) {
                if (mILoadingView != null) {
                    mILoadingView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(LoadingResponse loadingResponse) {
                if (mILoadingView != null) {
                    // Hides the error view before handing the parsed response to the view.
                    mILoadingView.showOrHideErrorView(false);
                    mILoadingView.refreshLoadingView(loadingResponse);
                }
            }
        });
    }

    @Override
    public void loadStart() {
        loadConfig();
    }
}
