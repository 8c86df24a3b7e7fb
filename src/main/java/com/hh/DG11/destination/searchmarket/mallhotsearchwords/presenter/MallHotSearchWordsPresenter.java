/*
 * Loads the mall hot-search words for a view and passes the loading state and the result on to it.
 * loadConfig adds session and device fields to the caller's map, then asks the service to send it.
 * The service's callbacks toggle the view's loading indicator and, on success, hand over the
 * parsed response. Every callback checks the view reference first, so after detachView a late
 * reply is dropped instead of reaching the view.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsResponse;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsService;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.view.IMallHotSearchWordsView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MallHotSearchWordsPresenter implements IMallHotSearchWordsPresenter {
    private IMallHotSearchWordsView mIMallHotSearchWordsView;

    public MallHotSearchWordsPresenter(IMallHotSearchWordsView iMallHotSearchWordsView) {
        mIMallHotSearchWordsView = iMallHotSearchWordsView;
    }

    @Override
    public void detachView() {
        if (mIMallHotSearchWordsView != null)
            mIMallHotSearchWordsView = null;
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These puts change the map the caller passed, overwriting any token, deviceId, deviceKey,
        // version or jf entries already in it. A null map throws here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        MallHotSearchWordsService.getMallHotSearchWordsService().getConfig(params, new NetCallBack<MallHotSearchWordsResponse>() {

            @Override
            public void onNetStart() {
                // Runs synchronously inside loadConfig, before the request is sent.
                if (mIMallHotSearchWordsView != null)
                    mIMallHotSearchWordsView.showOrHideLoading(true);
            }

            @Override
            public void onNetFail(MallHotSearchWordsResponse HomeResponse) {
                // On failure only the loading indicator is hidden and the view is not told the
                // load failed. The argument is always null when it comes from the service.
                if (mIMallHotSearchWordsView != null)
                    mIMallHotSearchWordsView.showOrHideLoading(false);
            }

            @Override
            public void onNetSuccess(MallHotSearchWordsResponse homeResponse) {
                if (mIMallHotSearchWordsView != null) {
                    mIMallHotSearchWordsView.showOrHideLoading(false);
                    // The response is passed on without checking its success flag.
                    mIMallHotSearchWordsView.refreshMallHotSearchWordsView(homeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // loadStart and loadConfig behave the same, since loadStart only delegates.
        loadConfig(params);
    }
}
