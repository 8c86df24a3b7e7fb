/*
 * Presenter that adds session and device values to a request map, fetches the comment list through
 * CommentService and forwards the result to an ICommentView. Unlike the message-center presenter
 * it only toggles loading and has no error view, so a failure just hides loading. The view sits in
 * a field that detachView clears, and each callback reads that field when it runs.
 */
package com.hh.DG11.my.message.comment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.comment.model.CommentService;
import com.hh.DG11.my.message.comment.view.ICommentView;
import com.hh.DG11.my.message.praise.model.PraiseResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CommentPresenter implements ICommentPresenter{
    private ICommentView mICommentView;

    public CommentPresenter() {
    }

    public CommentPresenter(ICommentView ICommentView) {
        mICommentView = ICommentView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mICommentView != null) {
            mICommentView = null;
        }
    }

    /**
     * The caller's map is changed in place: the token, device id and key, app version and the jf
     * value overwrite any entries with the same names.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        CommentService.getCommentService().getConfig(map, new NetCallBack<PraiseResponse>() {

            @Override
            public void onNetStart() {
                // Guards against replies that arrive after detachView, or when the no-argument
                // constructor left the view unset.
                if (mICommentView != null) {
                    mICommentView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(PraiseResponse CommentResponse) {
                if (mICommentView != null) {
                    mICommentView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(PraiseResponse commentResponse) {
                if (mICommentView != null) {
                    mICommentView.showOrHideLoading(false);
                    mICommentView.refreshCommentView(commentResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }
}
