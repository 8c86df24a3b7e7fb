/*
 * Presenter for deleting a comment: loadConfig adds session and device fields to the caller's map,
 * runs DeleteCommentService, and forwards loading state and the response to IDeleteCommentView.
 * After detachView nulls the view, late callbacks are silently ignored, because each one checks
 * the field first.
 */
package com.hh.DG11.secret.deletecomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.deletecomment.model.DeleteCommentResponse;
import com.hh.DG11.secret.deletecomment.model.DeleteCommentService;
import com.hh.DG11.secret.deletecomment.view.IDeleteCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteCommentPresenter implements IDeleteCommentPresenter {

    /**
     * Optional; it is null with the no-argument constructor, in which case requests still run but
     * nothing is shown.
     */
    private IDeleteCommentView mIDeleteCommentView;

    public DeleteCommentPresenter() {
    }

    public DeleteCommentPresenter(IDeleteCommentView mIDeleteCommentView) {
        this.mIDeleteCommentView = mIDeleteCommentView;
    }

    @Override
    public void detachView() {
        if (mIDeleteCommentView != null) {
            mIDeleteCommentView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    /**
     * The map is changed in place: token, deviceId, deviceKey, version and jf replace any entries
     * with those keys, and a null map fails at the first put, before onNetStart.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId",  SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteCommentService.getDeleteCommentService().getConfig(map, new NetCallBack<DeleteCommentResponse>() {
            @Override
            public void onNetStart() {
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(true);
                }

            }

            // Only clears loading; failures carry null and no error view is shown.
            @Override
            public void onNetFail(DeleteCommentResponse DeleteCommentResponse) {
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(false);
                }
            }

            // Hides loading before handing the response over, so the view already has loading off
            // when it refreshes.
            @Override
            public void onNetSuccess(DeleteCommentResponse DeleteCommentResponse) {
                if (mIDeleteCommentView != null) {
                    mIDeleteCommentView.showOrHideLoading(false);
                    mIDeleteCommentView.refreshDeleteCommentView(DeleteCommentResponse);
                }
            }
        });

    }

    /**
     * Delegates straight to loadConfig.
     */
    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }
}
