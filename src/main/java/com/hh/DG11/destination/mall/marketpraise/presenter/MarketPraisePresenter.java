/*
 * Sends a config request for the market praise screen and reports its progress and result to an
 * attached view. loadStart passes the caller's map to loadConfig, which adds session and device
 * fields and hands the map to the service. The callbacks then toggle the loading indicator and, on
 * success, push the response to the view. The view is the only shared state: detachView clears it
 * and every callback checks it for null, so a response arriving after detach is dropped instead of
 * reaching a destroyed screen.
 */
package com.hh.DG11.destination.mall.marketpraise.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseService;
import com.hh.DG11.destination.mall.marketpraise.view.IMarketPraiseView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MarketPraisePresenter implements IMarketPraisePresenter {

    private IMarketPraiseView mIMarketPraiseView;

    /**
     * With this constructor no view is attached, so requests still run but every callback result
     * is ignored.
     */
    public MarketPraisePresenter() {
    }

    public MarketPraisePresenter(IMarketPraiseView IMarketPraiseView) {
        mIMarketPraiseView = IMarketPraiseView;
    }

    /**
     * Writes into the caller's own map, so the token, deviceId, deviceKey, version and jf entries
     * overwrite any values the caller already put under those keys.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        MarketPraiseService.getMarketPraiseService().getConfig(map, new NetCallBack<MarketPraiseResponse>() {
            @Override
            public void onNetStart() {
                if (mIMarketPraiseView != null) {
                    mIMarketPraiseView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(MarketPraiseResponse MarketPraiseResponse) {
                if (mIMarketPraiseView != null) {
                    mIMarketPraiseView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(MarketPraiseResponse marketPraiseResponse) {
                if (mIMarketPraiseView != null) {
                    mIMarketPraiseView.showOrHideLoading(false);
                    mIMarketPraiseView.refreshMarketPraiseView(marketPraiseResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIMarketPraiseView != null) {
            mIMarketPraiseView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        loadConfig(hashMap);
    }
}
