/*
 * Fetches the search-friend configuration and pushes the outcome to a view. loadStart delegates to
 * loadConfig, which adds the stored session and device fields to the caller's map and hands it to
 * SearchFriendService with a callback. The callback toggles the view's loading indicator and, on
 * success, passes the parsed AttentionResponse to the view. Every callback checks the view field
 * first, because detachView may clear it while a request is still running.
 */
package com.hh.DG11.my.addfriend.searchfriend.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.addfriend.searchfriend.model.SearchFriendService;
import com.hh.DG11.my.addfriend.searchfriend.view.ISearchFriendView;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SearchFriendPresenter implements ISearchFriendPresenter {

    /**
     * Set only by the one-argument constructor and cleared by detachView; while it is null, the
     * network callbacks update nothing.
     */
    private ISearchFriendView mISearchFriendView;

    @Override
    public void detachView() {
        if(mISearchFriendView != null){
            mISearchFriendView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {
        // Writes straight into the caller's map, so any existing token, deviceId, deviceKey,
        // version or jf entries are replaced.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SearchFriendService.getSearchFriendService().getConfig(param, new NetCallBack<AttentionResponse>() {
            @Override
            public void onNetStart() {
                if (mISearchFriendView != null) {
                    mISearchFriendView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AttentionResponse data) {
                if (mISearchFriendView != null) {
                    mISearchFriendView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AttentionResponse data) {
                if (mISearchFriendView != null) {
                    mISearchFriendView.showOrHideLoading(false);
                    mISearchFriendView.refreshSearchFriendView(data);
                }
            }
        });
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadConfig(param);
    }

    public SearchFriendPresenter(ISearchFriendView ISearchFriendView) {
        this.mISearchFriendView = ISearchFriendView;
    }

    public SearchFriendPresenter() {
    }
}
