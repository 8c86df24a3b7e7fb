/*
 * Loads the group coupon list and drives a view from the request's progress. The caller's
 * parameter map gets the token, device values, app version and path, then goes to
 * GroupCouponListService. Its start, failure and success callbacks become loading, error and
 * refresh calls on the view. The view reference is the only shared state; each callback checks it,
 * so nothing reaches a detached view.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.couponlist.groupcouponlist.model.GroupCouponListService;
import com.hh.DG11.home.couponlist.groupcouponlist.view.IGroupCouponListView;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GroupCouponListPresenter implements IGroupCouponListPresenter {
    private IGroupCouponListView mIGroupCouponListView;

    /**
     * A presenter built this way has no view, so its loads run but every callback skips its view
     * calls.
     */
    public GroupCouponListPresenter() {
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIGroupCouponListView != null) {
            // After this, the instance cannot be given a view again; a new presenter is needed.
            mIGroupCouponListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Mutates the passed map and overwrites any existing values for these keys. For example,
        // {pageNo=2} leaves with six entries. The same map must not be reused expecting its
        // original contents.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GroupCouponListService.getGroupCouponListService().getConfig(params, new NetCallBack<CouponListResponse>() {
            @Override
            public void onNetStart() {
                if (mIGroupCouponListView != null) {
                    mIGroupCouponListView.showOrHideLoading(true);
                    // Hiding the error view at start clears any error shown by a previous failed
                    // attempt.
                    mIGroupCouponListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(CouponListResponse GroupCouponListResponse) {
                if (mIGroupCouponListView != null) {
                    // The argument is always null from the service, so only the view's state
                    // changes here.
                    mIGroupCouponListView.showOrHideLoading(false);
                    mIGroupCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CouponListResponse GroupCouponListResponse) {
                if (mIGroupCouponListView != null) {
                    mIGroupCouponListView.showOrHideLoading(false);
                    mIGroupCouponListView.showOrHideErrorView(false);

                    // The parsed bean is handed over as is, without copying or filtering.
                    mIGroupCouponListView.refreshGroupCouponListView(GroupCouponListResponse);
                }
            }
        });
    }

    public GroupCouponListPresenter(IGroupCouponListView iGroupCouponListView) {
        mIGroupCouponListView = iGroupCouponListView;
    }
}
