/*
 * Drives the delete-comment request for a view that shows a loading indicator. loadStart forwards
 * to loadConfig, which adds session and device fields to the caller's map and sends it through
 * DeleteCommentService. The callback shows the loading state when the request starts and hides it
 * on either outcome. On success it also passes the parsed reply to refreshDeleteCommentView. After
 * detachView the view is null, so replies arriving later change nothing on screen.
 */
package com.hh.DG11.destination.mall.deletecomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.deletecomment.model.DeleteCommentResponse;
import com.hh.DG11.destination.mall.deletecomment.model.DeleteCommentService;
import com.hh.DG11.destination.mall.deletecomment.view.IDeleteCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteCommentPresenter implements IDeleteCommentPresenter {
    /**
     * Null after detachView or with the no-argument constructor, and each callback tests it first.
     */
    private IDeleteCommentView mIDeleteCommentView;

    public DeleteCommentPresenter() {
    }

    public DeleteCommentPresenter(IDeleteCommentView IDeleteCommentView) {
        this.mIDeleteCommentView = IDeleteCommentView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIDeleteCommentView != null) {
            mIDeleteCommentView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> config) {

        // The map is changed in place, which overwrites any caller entries named token, deviceId,
        // deviceKey, version or jf.
        config.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        config.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        config.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        config.put("version", MyApplication.packageInfo().versionName);
        config.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteCommentService.getDeleteCommentService().getConfig(config, new NetCallBack<DeleteCommentResponse>() {
            @Override
            public void onNetStart() {
                // Runs synchronously inside getConfig, before the request is enqueued.
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(DeleteCommentResponse homeResponse) {
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(DeleteCommentResponse homeResponse) {
                // The loading state is hidden before the reply is handed over, so the view gets
                // its data with the indicator already off.
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(false);
                    mIDeleteCommentView.refreshDeleteCommentView(homeResponse);
                }
            }
        });

    }


    @Override
    public void loadStart(HashMap<String, Object> config) {
        loadConfig(config);
    }

}
