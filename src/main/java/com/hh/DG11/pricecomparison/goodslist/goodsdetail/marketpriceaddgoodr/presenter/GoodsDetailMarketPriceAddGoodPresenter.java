/*
 * Connects the market-price view to GoodsDetailMarketPriceAddGoodService: loadConfig adds session
 * and device values read through SharedPreferencesUtils and the app version name to the caller's
 * map, then sends it. The service's callbacks show loading at start, hide it on failure, and on
 * success hide it and pass the response to the view. The view field is the only state, read by
 * every callback and cleared by detachView.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model.GoodsDetailMarketPriceAddGoodResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model.GoodsDetailMarketPriceAddGoodService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.view.IGoodsDetailMarketPriceAddGoodRRequestView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailMarketPriceAddGoodPresenter implements IGoodsDetailMarketPriceAddGoodPresenter {
    /**
     * Null when built with the no-arg constructor or after detachView; each callback checks it
     * before use.
     */
    private IGoodsDetailMarketPriceAddGoodRRequestView mIGoodsDetailMarketPriceAddGoodRRequestView;

    public GoodsDetailMarketPriceAddGoodPresenter(IGoodsDetailMarketPriceAddGoodRRequestView view) {
        this.mIGoodsDetailMarketPriceAddGoodRRequestView = view;
    }

    public GoodsDetailMarketPriceAddGoodPresenter() {
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Delegates directly, so starting and loading send the same request.
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These puts change the caller's map and overwrite any entries it already had under these
        // keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The returned Call is dropped, so this presenter cannot cancel the request.
        GoodsDetailMarketPriceAddGoodService.getGoodsDetailMarketPriceAddGoodService().getConfig(
                params,
                new NetCallBack<GoodsDetailMarketPriceAddGoodResponse>() {
                    @Override
                    public void onNetStart() {
                        if (mIGoodsDetailMarketPriceAddGoodRRequestView != null) {
                            mIGoodsDetailMarketPriceAddGoodRRequestView.showOrHideLoading(true);
                        }
                    }

                    @Override
                    public void onNetFail(GoodsDetailMarketPriceAddGoodResponse GoodsDetailMarketPriceAddGoodResponse) {
                        // Failure only ends the loading state; the view gets no refresh.
                        if (mIGoodsDetailMarketPriceAddGoodRRequestView != null) {
                            mIGoodsDetailMarketPriceAddGoodRRequestView.showOrHideLoading(false);
                        }
                    }

                    @Override
                    public void onNetSuccess(GoodsDetailMarketPriceAddGoodResponse GoodsDetailMarketPriceAddGoodResponse) {
                        if (mIGoodsDetailMarketPriceAddGoodRRequestView != null) {
                            mIGoodsDetailMarketPriceAddGoodRRequestView.showOrHideLoading(false);
                            mIGoodsDetailMarketPriceAddGoodRRequestView.refreshGoodsDetailMarketPriceAddGoodRRequestView(GoodsDetailMarketPriceAddGoodResponse);
                        }
                    }

                });
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void detachView() {
        // Once cleared, a request still in flight ends silently because every callback checks for
        // null.
        if (mIGoodsDetailMarketPriceAddGoodRRequestView != null) {
            mIGoodsDetailMarketPriceAddGoodRRequestView = null;
        }
    }
}
