/*
 * Adds session and device fields to the request parameters, sends the goods-list and ad-banner
 * requests through GoodsListService, and drives the attached view's loading and error indicators
 * from each callback. Both requests share one view reference. detachView clears that reference,
 * and every callback checks it for null, so responses that arrive after detaching are dropped.
 * loadConfig writes into the map the caller passes, while adCategoryGLRequest builds its own map.
 */
package com.hh.DG11.pricecomparison.goodslist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListService;
import com.hh.DG11.pricecomparison.goodslist.model.LeftAdBannerBean;
import com.hh.DG11.pricecomparison.goodslist.view.IGoodsListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsListPresenter implements IGoodsListPresenter {

    private IGoodsListView mIGoodsListView;

    public GoodsListPresenter(IGoodsListView mIGoodsListView) {
        this.mIGoodsListView = mIGoodsListView;

    }


    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The caller's map is changed in place: token, device and version entries are added, and
        // they overwrite any entries the caller had already put under the same keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The category is read before the request is sent so the success callback can hand it to
        // the view along with the response. An absent key gives an empty string, and the cast
        // requires any value stored under categoryId to be a String.
        final String categoryId = params.containsKey("categoryId") ? (String) params.get("categoryId") : "";
        GoodsListService.getGoodsListService().getConfig(params, new NetCallBack<GoodsListResponse>() {
            @Override
            public void onNetStart() {
                // The view may have been detached while the request was in flight, so every
                // callback updates the UI only while the reference is still set.
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(true);
                    mIGoodsListView.showOrHideErrorView(false);
                }

            }

            @Override
            public void onNetFail(GoodsListResponse data) {
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(false);
                    mIGoodsListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GoodsListResponse response) {
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(false);
                    mIGoodsListView.showOrHideErrorView(false);
                    // The view receives the categoryId captured when loadConfig was called, not a
                    // value taken from the response.
                    mIGoodsListView.refreshGoodsListView(response, categoryId);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Once this runs, callbacks from both requests skip all view updates.
        if (mIGoodsListView != null) {
            mIGoodsListView = null;
        }
    }

    /**
     * 广告
     */
    public void adCategoryGLRequest(final String categoryId) {
        // A new map is built here, so unlike loadConfig this method does not touch any
        // caller-owned map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GoodsListService.getGoodsListService().adCategoryGLRequest(map, new NetCallBack<LeftAdBannerBean>() {
            @Override
            public void onNetStart() {
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(true);
                    mIGoodsListView.showOrHideErrorView(false);
                }

            }

            @Override
            public void onNetFail(LeftAdBannerBean data) {
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(false);
                    mIGoodsListView.showOrHideErrorView(true);
                    // On failure the view still receives a callback, with null, so it can clear or
                    // hide the banner area.
                    mIGoodsListView.adCategoryGLRequestBack(null);
                }
            }

            @Override
            public void onNetSuccess(LeftAdBannerBean goodsListResponse) {
                if (mIGoodsListView != null) {
                    mIGoodsListView.showOrHideLoading(false);
                    mIGoodsListView.showOrHideErrorView(false);
                    mIGoodsListView.adCategoryGLRequestBack(goodsListResponse);
                }
            }
        });
    }

}
