/*
 * Presenter for the coupon-list screen. loadStart and loadConfig add session and device fields to
 * the caller's parameter map and start the request through the shared service. Each network event
 * is then mapped onto the attached view's loading, error and list updates. The view reference is
 * the only state; after detachView clears it, callbacks still arrive but change nothing.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListService;
import com.hh.DG11.home.unionpaycoupon.pernodricard.view.IPernodRicardCouponListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PernodRicardCouponListPresenter implements IPernodRicardCouponListPresenter {
    /**
     * Null when built with the no-arg constructor or after detachView, so each callback checks it
     * before use.
     */
    private IPernodRicardCouponListView mIPernodRicardCouponListView;

    public PernodRicardCouponListPresenter() {
    }

    public PernodRicardCouponListPresenter(IPernodRicardCouponListView iPernodRicardCouponListView) {
        mIPernodRicardCouponListView = iPernodRicardCouponListView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Writes into the caller's map itself, so any existing entries under these five keys are
        // replaced and the map keeps the added values after the call.
        hashMap.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version",MyApplication.packageInfo().versionName);
        hashMap.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The returned Call is not kept, so detachView cannot cancel the request; it only stops
        // the view updates.
        PernodRicardCouponListService.getPernodRicardCouponListService().getConfig(hashMap, new NetCallBack<PernodRicardCouponListResponse>(){

            @Override
            public void onNetStart() {
                // Runs synchronously inside getConfig before the request is queued: it shows
                // loading and hides an error left from an earlier attempt.
                if (mIPernodRicardCouponListView != null) {
                    mIPernodRicardCouponListView.showOrHidePernodRicardLoading(true);
                    mIPernodRicardCouponListView.showOrHidePernodRicardErrorView(false);
                }
            }

            @Override
            public void onNetFail(PernodRicardCouponListResponse pernodRicardCouponListResponse) {
                // The service always passes null here, so only the loading and error views change.
                if (mIPernodRicardCouponListView != null) {
                    mIPernodRicardCouponListView.showOrHidePernodRicardLoading(false);
                    mIPernodRicardCouponListView.showOrHidePernodRicardErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(PernodRicardCouponListResponse pernodRicardCouponListResponse) {
                if (mIPernodRicardCouponListView != null) {
                    mIPernodRicardCouponListView.showOrHidePernodRicardLoading(false);
                    mIPernodRicardCouponListView.showOrHidePernodRicardErrorView(false);
                    // Loading and error are hidden first so that a failure view from an earlier
                    // try does not stay on top of the fresh list.
                    mIPernodRicardCouponListView.refreshPernodRicardCouponListView(pernodRicardCouponListResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIPernodRicardCouponListView != null) {
            mIPernodRicardCouponListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        // Does nothing beyond loadConfig.
        loadConfig(hashMap);
    }
}
