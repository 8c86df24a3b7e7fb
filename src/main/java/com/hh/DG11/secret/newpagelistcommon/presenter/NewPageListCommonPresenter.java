/*
 * Connects a view to the comment-page service. loadConfig adds session and device fields to the
 * caller's map, sends it, and maps each network event to loading, error and refresh calls on the
 * view. The view reference is the only state, and detachView clears it. Every callback checks the
 * reference for null, so replies that arrive after detach are dropped. loadStart forwards straight
 * to loadConfig.
 */
package com.hh.DG11.secret.newpagelistcommon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.newpagelistcommon.model.NewPageListCommonResponse;
import com.hh.DG11.secret.newpagelistcommon.model.NewPageListCommonService;
import com.hh.DG11.secret.newpagelistcommon.view.INewPageListCommonView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class NewPageListCommonPresenter implements INewPageListCommonPresenter {

    private INewPageListCommonView mINewPageListCommonView;

    public NewPageListCommonPresenter(INewPageListCommonView iClassifyView) {
        this.mINewPageListCommonView = iClassifyView;
    }

    /**
     * With this constructor the view stays null, so requests still run but none of their callbacks
     * reach a view.
     */
    public NewPageListCommonPresenter() {
    }


    /**
     * Does nothing; callers get no effect from it.
     */
    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mINewPageListCommonView != null) {
            mINewPageListCommonView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> maps) {

        // The caller's map is changed in place, and any keys it already had with these names are
        // overwritten.
        maps.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        maps.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        maps.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        maps.put("version", MyApplication.packageInfo().versionName);
        maps.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        NewPageListCommonService.getNewPageListCommonPostRequestService().getConfig(maps, new NetCallBack<NewPageListCommonResponse>() {

            @Override
            public void onNetStart() {
                // onNetStart runs synchronously inside getConfig, so loading is shown and the
                // error state is cleared before the request is queued.
                if (mINewPageListCommonView != null) {
                    mINewPageListCommonView.loadingNewPageListCommon(true);
                    mINewPageListCommonView.errorNewPageListCommon(false);
                }
            }

            @Override
            public void onNetFail(NewPageListCommonResponse bannerQueryTypeResponse) {
                if (mINewPageListCommonView != null) {
                    mINewPageListCommonView.loadingNewPageListCommon(false);
                    mINewPageListCommonView.errorNewPageListCommon(true);
                }
            }

            @Override
            public void onNetSuccess(NewPageListCommonResponse bannerQueryTypeResponse) {
                // A success clears both the loading and the error state before passing the parsed
                // response on; the view is raw-typed, so it receives the response as its T.
                if (mINewPageListCommonView != null) {
                    mINewPageListCommonView.loadingNewPageListCommon(false);
                    mINewPageListCommonView.errorNewPageListCommon(false);
                    mINewPageListCommonView.refreshNewPageListCommonView(bannerQueryTypeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String,Object> params){
        loadConfig(params);
    }
}
