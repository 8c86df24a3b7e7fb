/*
 * Presenter that adds token, device and version fields to the caller's parameter map, starts the
 * hot goods request and maps its callbacks onto the view. Loading shows while the request is
 * pending. A failure shows the error view, and a success hides both and passes the parsed response
 * on. detachView clears the view reference, and every callback checks it for null, so a response
 * arriving after the screen is gone is dropped.
 */
package com.hh.DG11.home.hotgoodslist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.hotgoodslist.model.HotGoodsListService;
import com.hh.DG11.home.hotgoodslist.view.IHotGoodsListView;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * Description:商品排行的简述
 */
public class HotGoodsListPresenter implements IHotGoodsListPresenter {

    /**
     * Null when built with the no-argument constructor or after detachView, and then every
     * callback does nothing.
     */
    private IHotGoodsListView mIHotGoodsListView;

    public HotGoodsListPresenter() {
    }

    public HotGoodsListPresenter(IHotGoodsListView iHotGoodsListView) {
        mIHotGoodsListView = iHotGoodsListView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIHotGoodsListView != null) {
            mIHotGoodsListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map in place, so a map reused across calls keeps these keys and
        // has them overwritten. A null map throws here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        HotGoodsListService.getHotGoodsListService().getConfig(params, new NetCallBack<GoodsListResponse>() {
            @Override
            public void onNetStart() {
                // A new load starts with any earlier error view hidden.
                if (mIHotGoodsListView != null) {
                    mIHotGoodsListView.showOrHideLoading(true);
                    mIHotGoodsListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GoodsListResponse configResponse) {
                if (mIHotGoodsListView != null) {
                    mIHotGoodsListView.showOrHideLoading(false);
                    mIHotGoodsListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GoodsListResponse configResponse) {
                if (mIHotGoodsListView != null) {
                    mIHotGoodsListView.showOrHideLoading(false);
                    mIHotGoodsListView.showOrHideErrorView(false);
                    // The field uses the raw view type, so refreshFashionView takes the
                    // GoodsListResponse without a cast.
                    mIHotGoodsListView.refreshFashionView(configResponse);
                }
            }
        });


    }

}
