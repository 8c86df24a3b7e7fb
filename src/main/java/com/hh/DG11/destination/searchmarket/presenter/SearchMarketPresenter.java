/*
 * Presenter for market search that fills a caller's parameter map with stored session and device
 * values, sends it through SearchMarketService and hands the parsed response to the attached view.
 * The view is held only through mISearchMarketView, and every callback checks it for null. After
 * detachView, a late response is therefore dropped instead of reaching a destroyed screen.
 * loadStart is the entry point and simply delegates to loadConfig.
 */
package com.hh.DG11.destination.searchmarket.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.searchmarket.model.SearchMarketResponse;
import com.hh.DG11.destination.searchmarket.model.SearchMarketService;
import com.hh.DG11.destination.searchmarket.view.ISearchMarketView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 市场搜索
 */
public class SearchMarketPresenter implements ISearchMarketPresenter {

    /**
     * Null when built with the no-argument constructor or after detachView; every callback then
     * skips its view updates.
     */
    private ISearchMarketView mISearchMarketView;

    @Override
    public void detachView() {
        if (mISearchMarketView != null) {
            mISearchMarketView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Writes into the caller's map, so the same map carries these entries afterwards, and any
        // existing token, deviceId, deviceKey, version or jf value is overwritten.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        SearchMarketService.getSearchMarketService().getConfig(hashMap, new NetCallBack<SearchMarketResponse>() {
            @Override
            public void onNetStart() {
                if (mISearchMarketView != null) {
                    mISearchMarketView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(SearchMarketResponse homeResponse) {
                if (mISearchMarketView != null) {
                    mISearchMarketView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(SearchMarketResponse homeResponse) {
                if (mISearchMarketView != null) {
                    mISearchMarketView.showOrHideLoading(false);
                    mISearchMarketView.refreshSearchMarketView(homeResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    public SearchMarketPresenter() {
    }

    public SearchMarketPresenter(ISearchMarketView mISearchMarketView) {
        this.mISearchMarketView = mISearchMarketView;
    }
}
