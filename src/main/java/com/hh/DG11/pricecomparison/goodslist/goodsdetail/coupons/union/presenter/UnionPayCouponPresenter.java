/*
 * Adds session and device fields to the caller's parameter map, asks UnionPayCouponService for the
 * coupon configuration, and moves the attached view through loading, error and refresh states from
 * the network callback. The view lives in one field, which the one-argument constructor sets and
 * detachView clears. Every callback checks that field first, so a reply that arrives after
 * detachView changes nothing. loadStart only forwards to loadConfig.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.presenter;

import android.content.Context;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.model.UnionPayCouponResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.model.UnionPayCouponService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.view.IUnionPayCouponView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UnionPayCouponPresenter implements IUnionPayCouponPresenter{
    /**
     * Null when the presenter was built with the no-argument constructor or after detachView; the
     * callbacks then skip every view update.
     */
    private IUnionPayCouponView mIUnionPayCouponView;

    @Override
    public void detachView() {
        if (mIUnionPayCouponView != null){
            mIUnionPayCouponView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The caller's map is changed in place: token, deviceId, deviceKey, version and jf are put
        // into it, and any values already under those keys are replaced.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        Context context = MyApplication.instance;
        params.put("deviceId",SharedPreferencesUtils.getInstance(context).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(context).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(context));
        UnionPayCouponService.getDiscountCouponActivityListService().getConfig(params, new NetCallBack<UnionPayCouponResponse>() {
            @Override
            public void onNetStart() {
                if (mIUnionPayCouponView != null){
                    mIUnionPayCouponView.showOrHideLoading(true);
                    mIUnionPayCouponView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(UnionPayCouponResponse unionPayCouponResponse) {
                // A failure hides the spinner and shows the error view; the failed response object
                // is not passed on to the view.
                if (mIUnionPayCouponView != null){
                    mIUnionPayCouponView.showOrHideLoading(false);
                    mIUnionPayCouponView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(UnionPayCouponResponse unionPayCouponResponse) {
                // A success hides both the spinner and the error view, then hands the whole
                // response to refreshUnionView without checking any success flag inside it.
                if (mIUnionPayCouponView != null){
                    mIUnionPayCouponView.showOrHideLoading(false);
                    mIUnionPayCouponView.showOrHideErrorView(false);
                    mIUnionPayCouponView.refreshUnionView(unionPayCouponResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

    public UnionPayCouponPresenter() {
    }

    public UnionPayCouponPresenter(IUnionPayCouponView iUnionPayCouponView) {
        this.mIUnionPayCouponView = iUnionPayCouponView;
    }
}
