/*
 * Drives the coupon-activity list screen. loadData adds session and device fields to the caller's
 * map and starts the request through DiscountCouponActivityListService. The callbacks then toggle
 * the view's loading and error states, and on success they pass the response and the
 * isIncludeCoupons flag to the view. The view reference is the only state: detachView clears it,
 * after which every callback skips the view, so a reply that arrives after detach changes nothing.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.DiscountCouponActivityListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.DiscountCouponActivityListService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.view.IDiscountCouponActivityListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DiscountCouponActivityListPresenter implements IDiscountCouponActivityListPresenter {

    private IDiscountCouponActivityListView mIDiscountCouponActivityListView;

    public DiscountCouponActivityListPresenter(IDiscountCouponActivityListView iDiscountCouponActivityListView) {
        mIDiscountCouponActivityListView = iDiscountCouponActivityListView;
    }

    @Override
    public void detachView() {
        if (mIDiscountCouponActivityListView != null) {
            mIDiscountCouponActivityListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

    }

    @Override
    public void loadDetail() {


    }

    /**
     * The params map is changed in place. token, deviceId, deviceKey, version and jf are put into
     * it before it is sent, replacing any values the caller set under those keys.
     */
    public void loadData(HashMap<String, Object> params, final boolean isIncludeCoupons) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);//string	版本号
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DiscountCouponActivityListService.getDiscountCouponActivityListService().getConfig(params, new NetCallBack<DiscountCouponActivityListResponse>() {
            @Override
            public void onNetStart() {
                // Runs synchronously inside getConfig, before the request is enqueued, so loading
                // shows and any earlier error view is hidden at once.
                if (mIDiscountCouponActivityListView != null) {
                    mIDiscountCouponActivityListView.showOrHideLoading(true);
                    mIDiscountCouponActivityListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(DiscountCouponActivityListResponse errorMessage) {
                if (mIDiscountCouponActivityListView != null) {
                    mIDiscountCouponActivityListView.showOrHideLoading(false);
                    mIDiscountCouponActivityListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(DiscountCouponActivityListResponse response) {
                if (mIDiscountCouponActivityListView != null) {
                    mIDiscountCouponActivityListView.showOrHideLoading(false);
                    mIDiscountCouponActivityListView.showOrHideErrorView(false);
                    // isIncludeCoupons is captured from the loadData call and passed through
                    // unchanged; the presenter never reads it itself.
                    mIDiscountCouponActivityListView.refreshDiscountCouponActivityListView(response,isIncludeCoupons);
                }
            }
        });
    }
}
