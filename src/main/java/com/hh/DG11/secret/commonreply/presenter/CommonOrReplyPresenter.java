/*
 * Presenter that stamps session and device fields onto a request map, sends it through
 * CommonOrReplyService and mirrors progress to an optional ICommonOrReplyView. The view is held
 * until detachView clears it. Every callback checks the view for null first, so responses arriving
 * after detach are dropped.
 */
package com.hh.DG11.secret.commonreply.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.commonreply.model.CommonOrReplyResponse;
import com.hh.DG11.secret.commonreply.model.CommonOrReplyService;
import com.hh.DG11.secret.commonreply.view.ICommonOrReplyView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CommonOrReplyPresenter implements ICommonOrReplyPresenter {

    /**
     * Null when the presenter is built with the no-argument constructor or after detachView.
     */
    private ICommonOrReplyView mICommonOrReplyView;

    public CommonOrReplyPresenter() {
    }

    public CommonOrReplyPresenter(ICommonOrReplyView mICommonOrReplyView) {
        this.mICommonOrReplyView = mICommonOrReplyView;
    }

    @Override
    public void detachView() {
        if (mICommonOrReplyView != null) {
            mICommonOrReplyView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    /**
     * Mutates the caller's map: the five keys are added and overwrite any same-named entries, so a
     * null map throws at the first put, before any request starts.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId",  SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CommonOrReplyService.getCommonOrReplyService().getConfig(map, new NetCallBack<CommonOrReplyResponse>() {
            @Override
            public void onNetStart() {
                if (mICommonOrReplyView != null) {
                    mICommonOrReplyView.showOrHideLoading(true);
                }

            }

            // Failure only hides loading; no error view is shown and the null argument is ignored.
            @Override
            public void onNetFail(CommonOrReplyResponse CommonOrReplyResponse) {
                if (mICommonOrReplyView != null) {
                    mICommonOrReplyView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CommonOrReplyResponse CommonOrReplyResponse) {
                if (mICommonOrReplyView != null) {
                    mICommonOrReplyView.showOrHideLoading(false);
                    mICommonOrReplyView.refreshCommonOrReplyView(CommonOrReplyResponse);
                }
            }
        });

    }

    /**
     * Same as loadConfig; the map is modified in place.
     */
    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }
}
