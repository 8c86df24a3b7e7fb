/*
 * Loads the union coupon list for a view. loadStart passes the caller's parameters to loadConfig,
 * which adds the stored token, device id and key, the app version name and a stored path value,
 * then hands them to UnionCouponListService with an anonymous NetCallBack. The callback turns
 * start, failure and success events into loading, error-view and refresh calls on the view. The
 * view reference is the only state: detachView clears it, and every callback skips the view when
 * it is null, so a reply that arrives after detachment is dropped.
 */
package com.hh.DG11.my.unioncoupon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.unioncoupon.model.UnionCouponListResponse;
import com.hh.DG11.my.unioncoupon.model.UnionCouponListService;
import com.hh.DG11.my.unioncoupon.view.IUnionCouponListView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UnionCouponListPresenter implements IUnionCouponListPresenter {

    private IUnionCouponListView mIUnionCouponListView;

    public UnionCouponListPresenter() {
    }

    public UnionCouponListPresenter(IUnionCouponListView mIUnionCouponListView) {
        this.mIUnionCouponListView = mIUnionCouponListView;
    }

    @Override
    public void detachView() {
        if (mIUnionCouponListView != null) {
            mIUnionCouponListView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so the HashMap passed to loadStart comes back holding
        // these five extra keys, and any existing keys with the same names are overwritten.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        UnionCouponListService.getUnionCouponListService().getConfig(params,new NetCallBack<UnionCouponListResponse>() {
            private CustomProgressDialog dialog;
            @Override
            public void onNetStart() {
                if(mIUnionCouponListView != null){
                    mIUnionCouponListView.showOrHideLoading(true);
                    mIUnionCouponListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(UnionCouponListResponse UnionCouponListResponse) {
                if(mIUnionCouponListView != null){
                    mIUnionCouponListView.showOrHideLoading(false);
                    mIUnionCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(UnionCouponListResponse unionCouponListResponse) {
                if(mIUnionCouponListView != null ){
                    mIUnionCouponListView.showOrHideLoading(false);
                    mIUnionCouponListView.showOrHideErrorView(false);
                    mIUnionCouponListView.refreshUnionCouponListView(unionCouponListResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String,Object> params) {
        loadConfig(params);
    }
}
