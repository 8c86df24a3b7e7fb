/*
 * Connects the coupon detail view to CouponDetailService. loadConfig fills the caller's map with
 * device and session values and starts the request. The anonymous NetCallBack then toggles the
 * loading and error views and hands a parsed reply to the view. Every callback checks the view
 * field first, so a reply that arrives after detachView changes nothing.
 */
package com.hh.DG11.home.coupondetail.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.home.coupondetail.model.CouponDetailService;
import com.hh.DG11.home.coupondetail.view.ICouponDetailView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CouponDetailPresenter implements ICouponDetailPresenter {

    /**
     * Null after detachView or when the no-argument constructor is used. In both cases the network
     * callbacks do nothing.
     */
    private ICouponDetailView mICouponDetailView;

    public CouponDetailPresenter(ICouponDetailView ICouponDetailView) {
        mICouponDetailView = ICouponDetailView;
    }

    public CouponDetailPresenter() {
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mICouponDetailView != null) {
            mICouponDetailView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's own map, replacing any values it already had under these keys.
        // The map must be non-null and mutable.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        //版本号
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The Call returned by the service is not kept, so this presenter cannot cancel a request
        // in flight.
        CouponDetailService.getCouponDetailService().getConfig(params, new NetCallBack<CouponDetailResponse>() {
            @Override
            public void onNetStart() {
                // Hides any earlier error view while a new load is in progress.
                if (mICouponDetailView != null) {
                    mICouponDetailView.showOrHideLoading(true);
                    mICouponDetailView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(CouponDetailResponse CouponDetailResponse) {
                if (mICouponDetailView != null) {
                    mICouponDetailView.showOrHideLoading(false);
                    mICouponDetailView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CouponDetailResponse couponDetailResponse) {
                if (mICouponDetailView != null) {
                    mICouponDetailView.showOrHideLoading(false);
                    mICouponDetailView.showOrHideErrorView(false);
                    // Receives the reply even when its success flag is false, because no flag is
                    // checked here.
                    mICouponDetailView.refreshCouponDetailView(couponDetailResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }
}
