/*
 * Builds and sends the config request for the comment-report screen. loadConfig adds the stored
 * token, device id, device key, app version name and "jf" value to the caller's map, then passes
 * it to the report service with a callback. The callback turns the view's loading indicator on at
 * start and off on either result, and hands a successful response to the view. loadStart delegates
 * to loadConfig, and detachView clears the view reference so later callbacks leave the screen
 * alone.
 */
package com.hh.DG11.secret.commentreport.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.commentreport.model.CommentReportResponse;
import com.hh.DG11.secret.commentreport.model.CommentReportService;
import com.hh.DG11.secret.commentreport.view.ICommentReportView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CommentReportPresenter implements ICommentReportPresenter{

    private ICommentReportView mICommentReportView;

    /**
     * With this constructor the view stays null, so requests still go out but every callback skips
     * its UI work.
     */
    public CommentReportPresenter() {
    }

    public CommentReportPresenter(ICommentReportView ICategoryView) {
        this.mICommentReportView = ICategoryView;
    }




    @Override
    public void loadConfig(HashMap<String,Object> map) {
        // Writes into the caller's own map, so any entries it already had under these five keys
        // are overwritten.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CommentReportService.getCommentReportService().getConfig(map, new NetCallBack<CommentReportResponse>() {

            @Override
            public void onNetStart() {
                // The null check covers a response that arrives after detachView has cleared the
                // view.
                if (null != mICommentReportView) {
                    mICommentReportView.showOrHideLoading(true);
                }

            }

            @Override
            public void onNetFail(CommentReportResponse response) {
                if (null != mICommentReportView) {
                    mICommentReportView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CommentReportResponse response) {
                if (null != mICommentReportView) {
                    mICommentReportView.showOrHideLoading(false);
                    // 显示请求数据到界面上
                    mICommentReportView.refreshCommentReportView(response);
                }
            }

        });
    }

    @Override
    public void loadStart(HashMap<String,Object> map) {
        // No extra work is done here; a start request is the same config request.
        loadConfig(map);
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void detachView() {
        // Only the reference is dropped; a request already in flight still completes, but its
        // callback then does nothing.
        if (null != mICommentReportView) {
            mICommentReportView = null;
        }
    }


}
