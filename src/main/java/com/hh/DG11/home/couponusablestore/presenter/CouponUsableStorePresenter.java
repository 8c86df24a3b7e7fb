/*
 * Sends a config request for the coupon usable-store screen and passes the outcome to the attached
 * view. loadStart only delegates to loadConfig. loadConfig adds session, device, version and "jf"
 * fields to the caller's map before sending it. The callback shows loading when the request starts
 * and hides it on failure or success; only success hands the response to
 * refreshCouponUsableStoreView. Each callback checks the view for null, so after detachView, or
 * when the no-argument constructor was used, a finished request reaches no view.
 */
package com.hh.DG11.home.couponusablestore.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.couponusablestore.model.CouponUsableStoreResponse;
import com.hh.DG11.home.couponusablestore.model.CouponUsableStoreService;
import com.hh.DG11.home.couponusablestore.view.ICouponUsableStoreView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CouponUsableStorePresenter implements ICouponUsableStorePresenter {

    /**
     * Set only by the one-argument constructor and cleared by detachView; the network callbacks
     * read it when they fire, not when the request is sent.
     */
    private ICouponUsableStoreView mICouponUsableStoreView;

    public CouponUsableStorePresenter() {
    }

    public CouponUsableStorePresenter(ICouponUsableStoreView iCouponUsableStoreView) {
        this.mICouponUsableStoreView = iCouponUsableStoreView;
    }

    @Override
    public void detachView() {
        if (mICouponUsableStoreView != null) {
            mICouponUsableStoreView = null;
        }
    }

    @Override
    public void loadStart(final HashMap<String, Object> result) {
        loadConfig(result);
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Writes into the caller's map in place, so any value the caller had under these keys is
        // overwritten.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CouponUsableStoreService.getCouponUsableStoreService().getConfig(hashMap, new NetCallBack<CouponUsableStoreResponse>() {
            @Override
            public void onNetStart() {
                if (mICouponUsableStoreView != null) {
                    mICouponUsableStoreView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(CouponUsableStoreResponse response) {
                // The failure response is not passed on; the view only has its loading indicator
                // hidden.
                if (mICouponUsableStoreView != null) {
                    mICouponUsableStoreView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CouponUsableStoreResponse apiWalletResponse) {
                if (mICouponUsableStoreView != null) {
                    // Loading is hidden before the refresh, so the view redraws with the indicator
                    // already off.
                    mICouponUsableStoreView.showOrHideLoading(false);
                    mICouponUsableStoreView.refreshCouponUsableStoreView(apiWalletResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
