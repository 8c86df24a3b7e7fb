/*
 * Loads the country coupon list and shows the result on a view. The caller's parameter map gets
 * session and device values, then goes to CountryCouponListService, and that service's start, fail
 * and success callbacks become loading, error and refresh calls on the view. The only shared state
 * is the view reference: the one-argument constructor sets it and detachView clears it.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.couponlist.countrycouponlist.model.CountryCouponListService;
import com.hh.DG11.home.couponlist.countrycouponlist.view.ICountryCouponListView;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CountryCouponListPresenter implements ICountryCouponListPresenter {
    private ICountryCouponListView mICountryCouponListView;

    /**
     * Leaves the view null, so every callback of a load started from this instance skips its view
     * calls.
     */
    public CountryCouponListPresenter() {
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        // Every callback checks this reference first, so a response that arrives after detach
        // changes nothing on screen.
        if (mICountryCouponListView != null) {
            mICountryCouponListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's own map and replaces any entries already under these five keys.
        // For example, {page=1} goes in and leaves with six entries. A null map fails here, before
        // any request is made.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CountryCouponListService.getCountryCouponListService().getConfig(params, new NetCallBack<CouponAreaResBean>() {
            @Override
            public void onNetStart() {
                if (mICountryCouponListView != null) {
                    // Turning the error view off at start clears an error screen left by an
                    // earlier failed load.
                    mICountryCouponListView.showOrHideLoading(true);
                    mICountryCouponListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(CouponAreaResBean couponListResponse) {
                if (mICountryCouponListView != null) {
                    mICountryCouponListView.showOrHideLoading(false);
                    mICountryCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(CouponAreaResBean countryCouponListResponse) {
                if (mICountryCouponListView != null) {
                    mICountryCouponListView.showOrHideLoading(false);
                    mICountryCouponListView.showOrHideErrorView(false);
                    // The view's type parameter is not fixed here, so the bean is passed to it
                    // unchecked.
                    mICountryCouponListView.refreshCountryCouponListView(countryCouponListResponse);
                }
            }
        });
    }

    public CountryCouponListPresenter(ICountryCouponListView iCountryCouponListView) {
        mICountryCouponListView = iCountryCouponListView;
    }
}
