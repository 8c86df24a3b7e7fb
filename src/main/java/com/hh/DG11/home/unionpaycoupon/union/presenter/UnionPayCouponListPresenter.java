/*
 * Presenter for this coupon-list screen. It adds session and device fields to the caller's map,
 * starts the request through the shared service, and turns each network event into loading, error
 * and list updates on the attached view. detachView clears the only state, the view, after which
 * late callbacks are ignored.
 */
package com.hh.DG11.home.unionpaycoupon.union.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;
import com.hh.DG11.home.unionpaycoupon.union.model.UnionPayCouponListService;
import com.hh.DG11.home.unionpaycoupon.union.view.IUnionPayCouponListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UnionPayCouponListPresenter implements IUnionPayCouponListPresenter {
    /**
     * Null after the no-arg constructor or detachView, so each callback guards on it.
     */
    private IUnionPayCouponListView mIUnionPayCouponListView;

    public UnionPayCouponListPresenter() {
    }

    public UnionPayCouponListPresenter(IUnionPayCouponListView iPernodRicardCouponListView) {
        mIUnionPayCouponListView = iPernodRicardCouponListView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Mutates the caller's map: these five keys are overwritten and stay in the map
        // afterwards.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The Call is discarded, so the request keeps running after detachView and only its view
        // updates are skipped.
        UnionPayCouponListService.getUnionPayCouponListService().getConfig(hashMap, new NetCallBack<PernodRicardCouponListResponse>() {

            @Override
            public void onNetStart() {
                // Runs synchronously before the request is queued, hiding any earlier error while
                // showing loading.
                if (mIUnionPayCouponListView != null) {
                    mIUnionPayCouponListView.showOrHideLoading(true);
                    mIUnionPayCouponListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(PernodRicardCouponListResponse pernodRicardCouponListResponse) {
                // Always receives null from the service, so it only switches views.
                if (mIUnionPayCouponListView != null) {
                    mIUnionPayCouponListView.showOrHideLoading(false);
                    mIUnionPayCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(PernodRicardCouponListResponse pernodRicardCouponListResponse) {
                if (mIUnionPayCouponListView != null) {
                    // Both overlays are cleared before the refresh so the list is not left under a
                    // stale error view.
                    mIUnionPayCouponListView.showOrHideLoading(false);
                    mIUnionPayCouponListView.showOrHideErrorView(false);
                    mIUnionPayCouponListView.refreshUnionPayCouponListView(pernodRicardCouponListResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIUnionPayCouponListView != null) {
            mIUnionPayCouponListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        // Does nothing beyond loadConfig.
        loadConfig(hashMap);
    }
}
