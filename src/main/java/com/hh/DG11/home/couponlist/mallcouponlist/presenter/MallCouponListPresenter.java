/*
 * Connects the mall coupon list screen to MallCouponListService: it adds session and device values
 * to the caller's parameter map, starts the request, and turns the three callback events into
 * loading, error and content updates on the view. The view is held until detachView clears it, and
 * each callback checks for null because the response can arrive after detaching.
 */
package com.hh.DG11.home.couponlist.mallcouponlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.couponlist.mallcouponlist.model.MallCouponListService;
import com.hh.DG11.home.couponlist.mallcouponlist.view.IMallCouponListView;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MallCouponListPresenter implements IMallCouponListPresenter {
    private IMallCouponListView mIMallCouponListView;

    public MallCouponListPresenter() {

    }

    public MallCouponListPresenter(IMallCouponListView mIMallCouponListView) {
        this.mIMallCouponListView = mIMallCouponListView;
    }


    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadData(param, false);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {

    }


    /**
     * Writes five keys into the passed map, so the caller's map is changed and earlier values
     * under those keys are replaced; isRefresh goes unchanged to the view, and loadStart passes
     * false.
     */
    public void loadData(HashMap<String, Object> hashMap, final boolean isRefresh) {
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        MallCouponListService.getMallCouponListService().getConfig(hashMap, new NetCallBack<CouponListResponse>() {
            @Override
            public void onNetSuccess(CouponListResponse countryCouponListResponse) {
                if (mIMallCouponListView != null) {
                    mIMallCouponListView.showOrHideLoading(false);
                    mIMallCouponListView.showOrHideErrorView(false);
                    mIMallCouponListView.refreshMallCouponListView(countryCouponListResponse, isRefresh);
                }
            }

            @Override
            public void onNetFail(CouponListResponse countryCouponListResponse) {
                // On failure the loading indicator is hidden and the error view shown; the service
                // passes null on every failure path, so the argument is not used.
                if (mIMallCouponListView != null) {
                    mIMallCouponListView.showOrHideLoading(false);
                    mIMallCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetStart() {
                if (mIMallCouponListView != null) {
                    mIMallCouponListView.showOrHideLoading(true);
                    mIMallCouponListView.showOrHideErrorView(false);
                }
            }
        });
    }

    @Override
    public void detachView() {
        if (mIMallCouponListView != null) {
            mIMallCouponListView = null;
        }
    }

}
