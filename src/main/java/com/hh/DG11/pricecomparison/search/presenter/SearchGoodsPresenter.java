/*
 * Runs a goods search and drives the view's loading, error and result states. loadStart delegates
 * to loadConfig, which adds stored token, device, version and jf values to the caller's map and
 * calls SearchGoodsService.getConfig. The start callback shows loading and hides the error view.
 * Failure hides loading and shows the error, while success hides both, then passes the list on.
 * Each callback first checks that the view is still attached.
 */
package com.hh.DG11.pricecomparison.search.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.search.model.SearchGoodsService;
import com.hh.DG11.pricecomparison.search.view.ISearchGoodsView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

//搜索商品
public class SearchGoodsPresenter implements ISearchGoodsPresenter {

    /**
     * Null when built with the no-arg constructor or after detachView; callbacks then update
     * nothing.
     */
    private ISearchGoodsView mISearchGoodsView;

    public SearchGoodsPresenter(ISearchGoodsView ISearchGoodsView) {
        mISearchGoodsView=ISearchGoodsView;
    }

    @Override
    public void detachView(){
        if(mISearchGoodsView!=null){
            mISearchGoodsView=null;
        }
    }

    //加载搜索商品
    @Override
    public void loadConfig(HashMap<String, Object> mHashMap) {
        // Mutates the caller's map, so reusing it carries these keys into later requests.
        mHashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        mHashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        mHashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        mHashMap.put("version", MyApplication.packageInfo().versionName);
        mHashMap.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SearchGoodsService.getSearchGoodsService().getConfig(mHashMap, new NetCallBack<GoodsListResponse>() {
            @Override
            public void onNetStart() {
                // Called synchronously inside getConfig, before the request is sent.
                if (mISearchGoodsView != null) {
                    mISearchGoodsView.showOrHideLoading(true);
                    mISearchGoodsView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GoodsListResponse goodsListResponse) {
                if (mISearchGoodsView != null) {
                    mISearchGoodsView.showOrHideLoading(false);
                    // The service always passes null on failure, so the argument is not used.
                    mISearchGoodsView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GoodsListResponse goodsListResponse) {
                if (mISearchGoodsView != null) {
                    mISearchGoodsView.showOrHideLoading(false);
                    mISearchGoodsView.showOrHideErrorView(false);
                    // Loading and error views are reset before the data is shown.
                    mISearchGoodsView.refreshSearchGoodsView(goodsListResponse);
                }
            }

        });
    }

    /**
     * Leaves the view null, so loads through this instance produce no UI updates.
     */
    public SearchGoodsPresenter() {
    }

    @Override
    public void loadStart(HashMap<String, Object> mHashMap) {
        loadConfig(mHashMap);
    }

    @Override
    public void loadDetail() {

    }
}
