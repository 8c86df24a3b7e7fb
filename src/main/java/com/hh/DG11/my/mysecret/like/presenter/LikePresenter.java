/*
 * Presenter that adds token, device and version fields to the request parameters and sends them
 * through LikeService. It forwards loading state and the parsed reply to an ILikeView.
 */
package com.hh.DG11.my.mysecret.like.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.like.model.LikeResponse;
import com.hh.DG11.my.mysecret.like.model.LikeService;
import com.hh.DG11.my.mysecret.like.view.ILikeView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class LikePresenter implements ILikePresenter {

    /**
     * Null if the no-argument constructor was used or after detachView, and then callbacks update
     * nothing.
     */
    private ILikeView mILikeView;

    public LikePresenter() {
    }

    public LikePresenter(ILikeView mILikeView) {
        this.mILikeView = mILikeView;
    }

    @Override
    public void detachView() {
        if (mILikeView != null) {
            mILikeView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

        // Writes into the caller's map, replacing any existing values under these keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        // Each callback checks the view for null, because the reply may arrive after detachView
        // has run.
        LikeService.getLikeService().getConfig(params, new NetCallBack<LikeResponse>() {
            @Override
            public void onNetStart() {
                if (mILikeView != null) {
                    mILikeView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(LikeResponse likeResponse) {
                if (mILikeView != null) {
                    mILikeView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(LikeResponse likeResponse) {
                if (mILikeView != null) {
                    mILikeView.showOrHideLoading(false);
                    mILikeView.refreshLikeView(likeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Same as loadConfig. It adds no separate start step.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }
}
