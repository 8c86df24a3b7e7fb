/*
 * Drives the buy-goods list screen. It adds session and device parameters to the caller's map,
 * runs the request through BuyGoodsService, and turns the callbacks into loading, error and
 * refresh calls on the attached view. The view reference can be null, either from the no-argument
 * constructor or after detachView. Each callback checks for null, so a response that arrives after
 * detaching updates nothing.
 */
package com.hh.DG11.my.message.buygoods.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.message.buygoods.model.BuyGoodsResponse;
import com.hh.DG11.my.message.buygoods.model.BuyGoodsService;
import com.hh.DG11.my.message.buygoods.view.IBuyGoodsView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class BuyGoodsPresenter implements IBuyGoodsPresenter {
    private IBuyGoodsView mIBuyGoodsView;

    public BuyGoodsPresenter(IBuyGoodsView IBuyGoodsView) {
        mIBuyGoodsView = IBuyGoodsView;
    }

    public BuyGoodsPresenter() {
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {

        // Writes into the caller's own map, overwriting any values already under these five keys.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        BuyGoodsService.getBuyGoodsService().getConfig(map, new NetCallBack<BuyGoodsResponse>() {

            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                if (mIBuyGoodsView != null) {
                    mIBuyGoodsView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(BuyGoodsResponse buyGoodsResponse) {
                if (mIBuyGoodsView != null) {
                    mIBuyGoodsView.showOrHideLoading(false);
                    mIBuyGoodsView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(BuyGoodsResponse buyGoodsResponse) {
                if (mIBuyGoodsView != null) {
                    // The response may still be null here if the body was the JSON literal null,
                    // since Gson then returns null without throwing.
                    mIBuyGoodsView.refreshBuyGoodsView(buyGoodsResponse);
                    mIBuyGoodsView.showOrHideLoading(false);
                    mIBuyGoodsView.showOrHideErrorView(false);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Both entry points issue the same request.
        loadConfig(map);
    }

    @Override
    public void detachView() {
        // Clearing the view does not cancel an in-flight request; its callbacks simply find no
        // view.
        if (mIBuyGoodsView != null) {
            mIBuyGoodsView = null;
        }
    }
}
