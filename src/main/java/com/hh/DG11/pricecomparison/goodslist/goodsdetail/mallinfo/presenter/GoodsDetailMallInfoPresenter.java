/*
 * Presenter for the mall detail screen. It adds the session and device fields to the caller's
 * request params, runs the request through GoodsDetailMallInfoService, and drives the view's
 * loading indicator. On success it hands the parsed response to the view. The view reference is
 * the only shared state. detachView clears it, and every callback checks for null, so replies that
 * arrive after detaching are dropped.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model.GoodsDetailMallInfoResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model.GoodsDetailMallInfoService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.view.IGoodsDetailMallInfoView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailMallInfoPresenter implements IGoodsDetailMallInfoPresenter {

    private IGoodsDetailMallInfoView mIGoodsDetailMallInfoView;

    /**
     * Leaves the view null, so requests still run but nothing is shown.
     */
    public GoodsDetailMallInfoPresenter() {
    }

    public GoodsDetailMallInfoPresenter(IGoodsDetailMallInfoView IGoodsDetailMallInfoView) {
        this.mIGoodsDetailMallInfoView = IGoodsDetailMallInfoView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Entry point that only delegates to loadConfig.
        loadConfig(params);

    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        // Clearing the reference lets a destroyed view be collected while a request is still in
        // flight.
        if (mIGoodsDetailMallInfoView != null)
            mIGoodsDetailMallInfoView = null;
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

        // Writes token, device and version fields into the caller's own map, overwriting any
        // same-named keys; a null map throws here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GoodsDetailMallInfoService.getGoodsDetailMallInfoService().getConfig(params, new NetCallBack<GoodsDetailMallInfoResponse>() {
            @Override
            public void onNetStart() {
                if (null != mIGoodsDetailMallInfoView) {
                    mIGoodsDetailMallInfoView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodsDetailMallInfoResponse goodsDetailMallInfoResponse) {
                // Failure only hides the loading indicator; nothing tells the view that the
                // request failed.
                if (null != mIGoodsDetailMallInfoView) {
                    mIGoodsDetailMallInfoView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodsDetailMallInfoResponse mGoodsDetailMallInfoResponse) {
                // Loading is hidden before the refresh, so the view updates its content after the
                // indicator is gone.
                if (null != mIGoodsDetailMallInfoView) {
                    mIGoodsDetailMallInfoView.showOrHideLoading(false);
                    mIGoodsDetailMallInfoView.refreshGoodsDetailMallInfoView(mGoodsDetailMallInfoResponse);
                }
            }
        });

    }
}
