/*
 * Loads the coupon-area configuration through MoreCouponListService and shows each stage on an
 * IMoreCouponListView: loading on start, then either the refreshed list or the error view.
 * loadStart simply forwards to loadConfig. The view is the only state. detachView clears it and
 * each callback checks it, so a presenter built with the no-argument constructor, or detached
 * mid-request, still sends the request but updates nothing.
 */
package com.hh.DG11.home.morecouponlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.home.morecouponlist.model.MoreCouponListService;
import com.hh.DG11.home.morecouponlist.view.IMoreCouponListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MoreCouponListPresenter implements IMoreCouponListPresenter {

    private IMoreCouponListView mIMoreCouponListView;

    public  MoreCouponListPresenter(){}

    public MoreCouponListPresenter(IMoreCouponListView view){
        mIMoreCouponListView = view;
    }


    @Override
    public void detachView() {
        if (mIMoreCouponListView != null) {
            mIMoreCouponListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> dataMap) {
        loadConfig(dataMap);
    }

    @Override
    public void loadConfig(HashMap<String, Object> dataMap) {
        // Adds token, deviceId, version and jf to the caller's map, overwriting those keys. No
        // deviceKey is added on this path.
        dataMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        dataMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        dataMap.put("version", MyApplication.packageInfo().versionName);
        dataMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The service calls onNetStart synchronously before queuing the request, so the loading
        // view appears before this method returns.
        MoreCouponListService.getMoreCouponListService().getConfig(dataMap, new NetCallBack<CouponAreaResBean>() {
            @Override
            public void onNetSuccess(CouponAreaResBean bean) {
                if (mIMoreCouponListView !=null){
                    mIMoreCouponListView.showOrHideLoading(false);
                    mIMoreCouponListView.showOrHideErrorView(false);
                    mIMoreCouponListView.refreshMoreCouponListView(bean);
                }
            }

            @Override
            public void onNetFail(CouponAreaResBean bean) {
                // The service always passes null here, so the bean argument is ignored.
                if (mIMoreCouponListView !=null){
                    mIMoreCouponListView.showOrHideLoading(false);
                    mIMoreCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetStart() {
                if (mIMoreCouponListView !=null){
                    mIMoreCouponListView.showOrHideLoading(true);
                }
            }
        });
    }
}
