/*
 * Adds session and device fields to the caller's options, asks PraiseService for the praise list
 * and turns its callbacks into view updates. Loading is shown at the start and hidden on failure
 * or success, and on success the parsed reply goes to refreshPraiseView. Each callback checks the
 * view first, so replies arriving after detachView change nothing. loadStart simply delegates to
 * loadConfig.
 */
package com.hh.DG11.my.message.praise.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.praise.model.PraiseResponse;
import com.hh.DG11.my.message.praise.model.PraiseService;
import com.hh.DG11.my.message.praise.view.IPraiseView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PraisePresenter implements IPraisePresenter {
    private IPraiseView mIPraiseView;

    public PraisePresenter() {
    }

    public PraisePresenter(IPraiseView mIPraiseView) {
        this.mIPraiseView = mIPraiseView;
    }

    public void detachView() {
        if (mIPraiseView != null) {
            mIPraiseView = null;
        }
    }

    public void loadDetail() {
    }

    @Override
    public void loadConfig(HashMap<String, Object> options) {
        // Writes into the caller's map, so options must be non-null, and any existing keys with
        // these names are overwritten.
        options.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        options.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        options.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        options.put("version", MyApplication.packageInfo().versionName);
        options.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        PraiseService.getPraiseService().getConfig(options, new NetCallBack<PraiseResponse>() {
            @Override
            public void onNetStart() {
                if (mIPraiseView != null) {
                    mIPraiseView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(PraiseResponse configBean) {
                if (mIPraiseView != null) {
                    mIPraiseView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(PraiseResponse configBean) {
                if (mIPraiseView != null) {
                    mIPraiseView.showOrHideLoading(false);
                    // IPraiseView is used raw here, so the reply is passed without a type check.
                    mIPraiseView.refreshPraiseView(configBean);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> options) {
        loadConfig(options);
    }
}
