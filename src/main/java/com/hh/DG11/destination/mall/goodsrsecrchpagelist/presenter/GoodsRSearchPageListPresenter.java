/*
 * Presenter for the search results list: loadStart forwards to loadConfig, which stamps session
 * and device fields into the caller's map and runs the request through
 * GoodsRSearchPageListService. Its anonymous NetCallBack keeps the loading indicator and the error
 * view in step with the request. The view field is shared with detachView, which clears it. Each
 * callback checks the field first, so replies that arrive after detach are ignored.
 */
package com.hh.DG11.destination.mall.goodsrsecrchpagelist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.model.GoodsRSearchPageListService;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.view.IGoodsRSearchPageListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsRSearchPageListPresenter implements IGoodsRSearchPageListPresenter {

    private IGoodsRSearchPageListView mIGoodsRSearchPageListView;

    public GoodsRSearchPageListPresenter(IGoodsRSearchPageListView iGoodsRSearchPageListView) {
        this.mIGoodsRSearchPageListView = iGoodsRSearchPageListView;
    }

    /**
     * With no view attached, requests still run, but every callback skips its view updates.
     */
    public GoodsRSearchPageListPresenter() {
    }

    @Override
    public void detachView() {
        if (mIGoodsRSearchPageListView != null) {
            mIGoodsRSearchPageListView = null;
        }
    }

    @Override
    public void loadDetail() {

    }


    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {

        // Mutates the map passed in: caller entries with the same names are replaced, and the
        // added keys remain afterwards.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GoodsRSearchPageListService.getGoodsRSearchPageListService().getConfig(map, new NetCallBack<GoodsRPageListResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodsRSearchPageListView != null) {
                    mIGoodsRSearchPageListView.showOrHideLoading(true);
                    // Hiding the error view at start clears a failure left over from an earlier
                    // request.
                    mIGoodsRSearchPageListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GoodsRPageListResponse HomeResponse) {
                // Failure, including parse errors and non-2xx replies, hides the loading indicator
                // and shows the error view.
                if (mIGoodsRSearchPageListView != null) {
                    mIGoodsRSearchPageListView.showOrHideLoading(false);
                    mIGoodsRSearchPageListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GoodsRPageListResponse homeResponse) {
                // The loading indicator and the error view are both hidden before the data is
                // delivered to the view.
                if (mIGoodsRSearchPageListView != null) {
                    mIGoodsRSearchPageListView.showOrHideLoading(false);
                    mIGoodsRSearchPageListView.showOrHideErrorView(false);
                    mIGoodsRSearchPageListView.refreshGoodsRSearchPageListView(homeResponse);
                }
            }
        });
    }


}
