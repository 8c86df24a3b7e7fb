/*
 * Connects the category view to the service: loadStart or loadConfig adds session and device
 * fields to the caller's map, sends it, and maps the three callback stages onto the view's loading
 * indicator and refresh method. The view is held in one field that detachView clears; every
 * callback checks that field, so a reply arriving after detaching is dropped instead of reaching
 * the view.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryResponse;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryService;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.view.IGoodsListCategoryFromCategoryView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsListCategoryFromCategoryPresenter implements IGoodsListCategoryFromCategoryPresenter{


    /**
     * Null when built with the no-arg constructor or after detachView; all view calls are guarded
     * against that.
     */
    private IGoodsListCategoryFromCategoryView mIGoodsListCategoryFromCategoryView;

    public GoodsListCategoryFromCategoryPresenter() {
    }

    public GoodsListCategoryFromCategoryPresenter(IGoodsListCategoryFromCategoryView mIGoodsListCategoryFromCategoryView) {
        this.mIGoodsListCategoryFromCategoryView = mIGoodsListCategoryFromCategoryView;
    }


    @Override
    public void detachView() {
        if (mIGoodsListCategoryFromCategoryView != null) {
            mIGoodsListCategoryFromCategoryView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The caller's map is modified in place and must not be null; existing keys with these
        // names are overwritten. Values come from shared preferences and the app's package info.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GoodsListCategoryFromCategoryService.getGoodsListCategoryFromCategoryService().getConfig(params, new NetCallBack<GoodsListCategoryFromCategoryResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodsListCategoryFromCategoryView != null) {
                    mIGoodsListCategoryFromCategoryView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodsListCategoryFromCategoryResponse goodsListCategoryFromCategoryResponse) {
                // Failure only hides the loading indicator; the view gets no error result, since
                // the service always passes null here.
                if (mIGoodsListCategoryFromCategoryView != null) {
                    mIGoodsListCategoryFromCategoryView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodsListCategoryFromCategoryResponse goodsListCategoryFromCategoryResponse) {
                if (mIGoodsListCategoryFromCategoryView != null) {
                    // Loading is hidden before refreshing so the view is idle when it renders the
                    // new data.
                    mIGoodsListCategoryFromCategoryView.showOrHideLoading(false);
                    mIGoodsListCategoryFromCategoryView.refreshGoodsListCategoryFromCategoryView(goodsListCategoryFromCategoryResponse);
                }
            }
        });
    }
}
