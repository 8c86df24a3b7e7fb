/*
 * Sends a config request for the feedback screen and reports its progress and result to an
 * attached view. loadConfig adds the stored token, device id, device key, app version name and an
 * app path value to the caller's map, then passes the map to the feedback service. The callback
 * shows the loading indicator at start, hides it on failure or success, and hands a successful
 * response to the view. After detachView, callbacks that arrive later update nothing.
 */
package com.hh.DG11.my.setting.feedback.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.feedback.model.FeedBackResponse;
import com.hh.DG11.my.setting.feedback.model.FeedBackService;
import com.hh.DG11.my.setting.feedback.view.IFeedBackView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class FeedBackPresenter implements IFeedBackPresenter {

    /**
     * Receives loading and result updates. It is null when built with the no-argument constructor
     * or after detachView, and each callback checks for null before use.
     */
    private IFeedBackView mIFeedBackView;

    @Override
    public void detachView() {
        if (mIFeedBackView != null) {
            mIFeedBackView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The caller's map is changed in place, so these five keys overwrite any values the caller
        // already put under them. A null map throws here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        FeedBackService.getFeedBackService().getConfig(params, new NetCallBack<FeedBackResponse>() {

            @Override
            public void onNetStart() {
                if (mIFeedBackView != null) {
                    mIFeedBackView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(FeedBackResponse FeedBackResponse) {
                if (mIFeedBackView != null) {
                    mIFeedBackView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(FeedBackResponse httpResult) {
                if (mIFeedBackView != null) {
                    mIFeedBackView.showOrHideLoading(false);
                    mIFeedBackView.refreshFeedBackView(httpResult);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Has no logic of its own and sends the same request as loadConfig.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

    public FeedBackPresenter() {
    }

    public FeedBackPresenter(IFeedBackView mIFeedBackView) {
        this.mIFeedBackView = mIFeedBackView;
    }
}
