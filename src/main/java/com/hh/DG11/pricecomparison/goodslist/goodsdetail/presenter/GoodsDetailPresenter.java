/*
 * Fills common request fields, asks GoodsDetailService for goods detail data and mirrors the
 * request's progress on the attached view. The view sits in one field that the constructor sets
 * and detachView clears. Each network callback reads that field when it fires and does nothing if
 * it is null, so responses that arrive after detaching are dropped. loadStart is the entry point
 * and only forwards to loadConfig.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.view.IGoodsDetailView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailPresenter implements IGoodsDetailPresenter {

    /**
     * Target of every view update; stays null when the presenter is built with the no-argument
     * constructor.
     */
    private IGoodsDetailView mIGoodsDetailView;

    public GoodsDetailPresenter() {

    }

    public GoodsDetailPresenter(IGoodsDetailView mIGoodsDetailView) {
        this.mIGoodsDetailView = mIGoodsDetailView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIGoodsDetailView != null) mIGoodsDetailView = null;
    }

    /**
     * Writes the shared keys into the caller's map in place, replacing any entries the caller set
     * under the same names, then starts the request.
     */
    @Override
    public void loadConfig(HashMap<String, Object> params) {
        //统用参数设置
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GoodsDetailService.getGoodsDetailService().getConfig(
                params, new NetCallBack<GoodsDetailResponse>() {
                    // Hiding the error view here clears a previous failure when the request is
                    // retried.
                    @Override
                    public void onNetStart() {
                        if (mIGoodsDetailView != null) {
                            mIGoodsDetailView.showOrHideLoading(true);
                            mIGoodsDetailView.showOrHideErrorView(false);
                        }
                    }

                    // Ignores the response argument; only the view state changes.
                    @Override
                    public void onNetFail(GoodsDetailResponse configResponse) {
                        if (mIGoodsDetailView != null) {
                            mIGoodsDetailView.showOrHideLoading(false);
                            mIGoodsDetailView.showOrHideErrorView(true);
                        }
                    }

                    @Override
                    public void onNetSuccess(GoodsDetailResponse goodsListResponse) {
                        if (mIGoodsDetailView != null) {
                            mIGoodsDetailView.showOrHideLoading(false);
                            mIGoodsDetailView.showOrHideErrorView(false);
                            mIGoodsDetailView.refreshGoodsDetailView(goodsListResponse);
                        }
                    }
                });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }
}
