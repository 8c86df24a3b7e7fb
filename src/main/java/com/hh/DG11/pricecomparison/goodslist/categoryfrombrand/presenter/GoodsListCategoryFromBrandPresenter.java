/*
 * Connects a brand category view to GoodsListCategoryFromBrandService. loadStart or loadConfig
 * adds session and device fields to the request parameters and sends the request. The replies then
 * drive the view's loading indicator and refresh. The view reference is the only state: detachView
 * clears it and every callback checks it first, so replies that arrive after detach are dropped.
 */
package com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.model.GoodsListCategoryFromBrandService;
import com.hh.DG11.pricecomparison.goodslist.categoryfrombrand.view.IGoodsListCategoryFromBrandView;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsListCategoryFromBrandPresenter implements IGoodsListCategoryFromBrandPresenter {
    private IGoodsListCategoryFromBrandView mIGoodsListCategoryFromBrandView;

    /**
     * Leaves the view null, so requests still run but their results reach no view.
     */
    public GoodsListCategoryFromBrandPresenter() {
    }

    public GoodsListCategoryFromBrandPresenter(IGoodsListCategoryFromBrandView mIGoodsListCategoryFromBrandView) {
        this.mIGoodsListCategoryFromBrandView = mIGoodsListCategoryFromBrandView;
    }

    @Override
    public void detachView() {
        // Clearing the reference makes pending callbacks see null and skip the view.
        if (mIGoodsListCategoryFromBrandView != null) {
            mIGoodsListCategoryFromBrandView = null;
        }
    }
    @Override
    public void loadStart(HashMap<String, Object> params) {
        // The first load sends the same request as loadConfig.
        loadConfig(params);
    }
    @Override
    public void loadDetail() {

    }
    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map: these keys overwrite any values already stored under the
        // same names, and a null map throws here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The service calls onNetStart before sending, so the spinner shows first; either outcome
        // hides it again.
        GoodsListCategoryFromBrandService.getGoodsListCategoryFromBrandService().getConfig(params, new NetCallBack<GoodsListCategoryFromCategoryResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodsListCategoryFromBrandView != null)
                    mIGoodsListCategoryFromBrandView.showOrHideLoading(true);
            }
            @Override
            public void onNetFail(GoodsListCategoryFromCategoryResponse obj) {
                // A failure only hides the spinner; nothing about the error is shown.
                if (mIGoodsListCategoryFromBrandView != null)
                    mIGoodsListCategoryFromBrandView.showOrHideLoading(false);

            }
            @Override
            public void onNetSuccess(GoodsListCategoryFromCategoryResponse obj) {
                if (mIGoodsListCategoryFromBrandView != null) {
                    mIGoodsListCategoryFromBrandView.showOrHideLoading(false);
                    // Loading is hidden before the data is handed to the view.
                    mIGoodsListCategoryFromBrandView.refreshGoodsListCategoryFromBrandView(obj);
                }

            }
        });
    }
}
