/*
 * Presenter for the search-condition screen: loadStart or loadConfig adds session and device
 * fields to the caller's parameter map and asks GoodsRSearchConditionService for the conditions.
 * Network events come back through an anonymous NetCallBack, which drives the view's loading
 * indicator and delivers the reply. The view reference is the only shared state. detachView clears
 * it, and every callback checks it first, so results that arrive after detach are dropped.
 */
package com.hh.DG11.destination.mall.goodsrsecrchcondition.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionResponse;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionService;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.view.IGoodsRSearchConditionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsRSearchConditionPresenter implements IGoodsRSearchConditionPresenter {

    private IGoodsRSearchConditionView mIGoodsRSearchConditionView;

    public GoodsRSearchConditionPresenter(IGoodsRSearchConditionView iGoodsRSearchConditionView) {
        this.mIGoodsRSearchConditionView = iGoodsRSearchConditionView;
    }

    /**
     * Without a view, requests still run, but every callback finds the field null and updates
     * nothing.
     */
    public GoodsRSearchConditionPresenter() {
    }

    @Override
    public void detachView() {
        if (mIGoodsRSearchConditionView != null) {
            mIGoodsRSearchConditionView = null;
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

        // Writes into the caller's map, so these keys overwrite any caller value with the same
        // name and stay in the map after the call.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GoodsRSearchConditionService.getGoodsRSearchConditionService().getConfig(map, new NetCallBack<GoodsRSearchConditionResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodsRSearchConditionView != null) {
                    mIGoodsRSearchConditionView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodsRSearchConditionResponse HomeResponse) {
                if (mIGoodsRSearchConditionView != null) {
                    mIGoodsRSearchConditionView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodsRSearchConditionResponse homeResponse) {
                if (mIGoodsRSearchConditionView != null) {
                    mIGoodsRSearchConditionView.showOrHideLoading(false);
                    mIGoodsRSearchConditionView.refreshGoodsRSearchConditionView(homeResponse);
                }
            }
        });
    }


}
