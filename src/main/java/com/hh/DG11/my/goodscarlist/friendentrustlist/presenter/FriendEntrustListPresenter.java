/*
 * Fetches the friend-entrust list for a view: loadConfig adds session and device fields to the
 * caller's parameter map, hands it to FriendEntrustListService, and turns the service's start,
 * fail and success callbacks into loading, error and refresh calls on the view. The view reference
 * is the only state; detachView clears it and every callback checks it first, so a reply that
 * arrives after detaching changes nothing.
 */
package com.hh.DG11.my.goodscarlist.friendentrustlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListService;
import com.hh.DG11.my.goodscarlist.friendentrustlist.view.IFriendEntrustListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class FriendEntrustListPresenter implements IFriendEntrustListPresenter {

    /**
     * Null when built with the no-argument constructor or after detachView; all view calls are
     * skipped then.
     */
    private IFriendEntrustListView mIFriendEntrustListView;
    public FriendEntrustListPresenter()
    {

    }

    public FriendEntrustListPresenter(IFriendEntrustListView view)
    {
        this.mIFriendEntrustListView = view;
    }


    @Override
    public void detachView() {
        if(mIFriendEntrustListView != null)
        {
            mIFriendEntrustListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> param) {
        //传递参数
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // The caller's map is filled in place (token above, then these keys), so a null map throws
        // before any request starts.
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        FriendEntrustListService.getFriendEntrustListService().getConfig(param, new NetCallBack<FriendEntrustListResponse>() {
            @Override
            public void onNetStart() {
                if(mIFriendEntrustListView != null)
                {
                    mIFriendEntrustListView.showOrHideLoading(true);
                    // Clears an error left by an earlier failed load, so a retry shows only the
                    // loading state.
                    mIFriendEntrustListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(FriendEntrustListResponse entity) {
                if(mIFriendEntrustListView != null)
                {
                    mIFriendEntrustListView.showOrHideErrorView(true);
                    mIFriendEntrustListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(FriendEntrustListResponse entity) {
                if(mIFriendEntrustListView != null)
                {
                    mIFriendEntrustListView.showOrHideLoading(false);
                    // The entity is passed on unchanged; reading its contents is left to the view.
                    mIFriendEntrustListView.showOrHideErrorView(false);
                    //将数据刷新到页面
                    mIFriendEntrustListView.refreshFriendEntrustListView(entity);
                }
            }
        });



    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        // Does the same as loadConfig; no extra setup comes before the first load.
        loadConfig(param);
    }

    @Override
    public void loadDetail() {

    }

}
