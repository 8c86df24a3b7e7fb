/*
 * Presenter that stamps session and device fields onto the caller's map and sends it through
 * MarketCommentService. It maps the start, failure and success callbacks to the held view's
 * loading, error and content states. The view reference may be null, and detachView clears it so
 * late replies change nothing.
 */
package com.hh.DG11.destination.mall.marketcomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentResponse;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentService;
import com.hh.DG11.destination.mall.marketcomment.view.IMarketCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MarketCommentPresenter implements IMarketCommentPresenter {

    private IMarketCommentView mIMarketCommentView;

    /**
     * Leaves the view null, so requests still go out but every callback does nothing.
     */
    public MarketCommentPresenter() {
    }

    public MarketCommentPresenter(IMarketCommentView mallCommentListView) {
        mIMarketCommentView = mallCommentListView;
    }

    @Override
    public void loadStart(HashMap<String, Object> map) { // 开始加载
        loadConfig(map);
    }

    @Override
    public void detachView() { // 释放对视图的引用
        if (mIMarketCommentView != null) {
            mIMarketCommentView = null;
        }
    }

    /**
     * 加载网络请求配置
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // Writes into the caller's map itself and replaces any entries under these five keys; a
        // null map throws here.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The returned call is not kept, so detaching only silences the replies and does not stop
        // the request.
        MarketCommentService.getMarketCommentService().getConfig(map, new NetCallBack<MarketCommentResponse>() { // 发送请求
            @Override
            public void onNetStart() { // 网络请求开始时 显示loading
                // Each callback reads the field again, so a detachView before the reply lands
                // skips the update.
                if (mIMarketCommentView != null) {
                    mIMarketCommentView.showOrHideLoading(true);
                    mIMarketCommentView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(MarketCommentResponse response) {
                if (mIMarketCommentView != null) {
                    mIMarketCommentView.showOrHideLoading(false);
                    mIMarketCommentView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(MarketCommentResponse response) {
                if (mIMarketCommentView != null) {
                    mIMarketCommentView.showOrHideLoading(false);
                    mIMarketCommentView.showOrHideErrorView(false);
                    // The loading and error views are hidden before the parsed reply is handed
                    // over.
                    mIMarketCommentView.refreshMarketCommentView(response);
                }
            }
        });
    }

    @Override
    public void loadDetail() { // 详情

    }
}
