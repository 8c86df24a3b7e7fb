/*
 * Fills common request fields, asks GoodsDetailUpdateUpcService to send the update-supplier-code
 * request and toggles the attached view's loading indicator around it. The view lives in one field
 * that the constructor sets and detachView clears. Each callback reads that field when it fires
 * and skips all updates when it is null, so results that arrive after detaching are ignored.
 * Unlike the goods-detail presenter, there is no error view: failure only hides the loading
 * indicator, while success also passes the parsed response to refreshGoodsDetailUpdateUpcView.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model.GoodsDetailUpdateUpcResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model.GoodsDetailUpdateUpcService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.view.IGoodsDetailUpdateUpcView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailUpdateUpcPresenter implements IGoodsDetailUpdateUpcPresenter {

    /**
     * Held as a raw generic type, so any response object can be passed to its refresh method.
     */
    private IGoodsDetailUpdateUpcView mIGoodsDetailUpdateUpcView;

    public GoodsDetailUpdateUpcPresenter() {

    }

    public GoodsDetailUpdateUpcPresenter(IGoodsDetailUpdateUpcView mIGoodsDetailUpdateUpcView) {
        this.mIGoodsDetailUpdateUpcView = mIGoodsDetailUpdateUpcView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIGoodsDetailUpdateUpcView != null) mIGoodsDetailUpdateUpcView = null;
    }

    /**
     * Mutates the caller's map, overwriting same-named keys, before starting the request.
     */
    @Override
    public void loadConfig(HashMap<String, Object> params) {
        //统用参数设置
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GoodsDetailUpdateUpcService.getGoodsDetailUpdateUpcService().getConfig(
                params, new NetCallBack<GoodsDetailUpdateUpcResponse>() {
                    @Override
                    public void onNetStart() {
                        if (mIGoodsDetailUpdateUpcView != null) {
                            mIGoodsDetailUpdateUpcView.showOrHideLoading(true);
                        }
                    }

                    // The response argument is ignored and only the loading indicator changes.
                    @Override
                    public void onNetFail(GoodsDetailUpdateUpcResponse configResponse) {
                        if (mIGoodsDetailUpdateUpcView != null) {
                            mIGoodsDetailUpdateUpcView.showOrHideLoading(false);
                        }
                    }

                    // Loading is hidden before the refresh, so the view is idle when it renders
                    // the result.
                    @Override
                    public void onNetSuccess(GoodsDetailUpdateUpcResponse goodsListResponse) {
                        if (mIGoodsDetailUpdateUpcView != null) {
                            mIGoodsDetailUpdateUpcView.showOrHideLoading(false);
                            mIGoodsDetailUpdateUpcView.refreshGoodsDetailUpdateUpcView(goodsListResponse);
                        }
                    }
                });
    }

    /**
     * Same as loadConfig, with no extra setup.
     */
    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }
}
