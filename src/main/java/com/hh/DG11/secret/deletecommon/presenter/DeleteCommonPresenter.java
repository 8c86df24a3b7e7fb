/*
 * Adds session and device fields to the caller's parameter map, sends the delete-comment request
 * through DeleteCommonService, and maps its callbacks onto the attached view. Start shows loading,
 * failure hides it, and success hides it and hands over the parsed response. After detachView, or
 * with the no-argument constructor, the callbacks still run but touch no view.
 */
package com.hh.DG11.secret.deletecommon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.deletecommon.model.DeleteCommonResponse;
import com.hh.DG11.secret.deletecommon.model.DeleteCommonService;
import com.hh.DG11.secret.deletecommon.view.IDeleteCommonView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteCommonPresenter implements IDeleteCommonPresenter {

    private IDeleteCommonView mIDeleteCommonView;

    /**
     * Leaves the view null, so every callback below skips its UI work.
     */
    public DeleteCommonPresenter() {

    }

    public DeleteCommonPresenter(IDeleteCommonView IDeleteCommonView) {
        mIDeleteCommonView = IDeleteCommonView;
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Only forwards to loadConfig; loadDetail does nothing.
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Mutates the caller's map in place and overwrites any existing token, deviceId,
        // deviceKey, version or jf entries with stored values.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteCommonService.getDeleteCommonService().getConfig(map, new NetCallBack<DeleteCommonResponse>() {
            @Override
            public void onNetStart() {
                if (mIDeleteCommonView != null) {
                    mIDeleteCommonView.showOrHideLoading(true);
                }
            }

            // The argument is ignored; the service always passes null here.
            @Override
            public void onNetFail(DeleteCommonResponse t) {
                if (mIDeleteCommonView != null) {
                    mIDeleteCommonView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(DeleteCommonResponse t) {
                if (mIDeleteCommonView != null) {
                    mIDeleteCommonView.showOrHideLoading(false);
                    mIDeleteCommonView.refreshDeleteCommonView(t);
                }
            }
        });
    }

    /**
     * Clearing the reference lets a request still in flight finish without updating a discarded
     * screen.
     */
    @Override
    public void detachView() {
        if (mIDeleteCommonView != null) {
            mIDeleteCommonView = null;
        }
    }
}
