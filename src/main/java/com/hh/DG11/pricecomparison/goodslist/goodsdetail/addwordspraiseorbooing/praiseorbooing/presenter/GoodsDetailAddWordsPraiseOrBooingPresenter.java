/*
 * Builds a request for the praise-or-booing service and feeds its result back to an attached view.
 * loadConfig adds a token, device id, device key, app version name and a "jf" path value from
 * shared preferences to the caller's parameter map, then sends it through the service singleton.
 * The only state is the view reference: the constructor sets it and detachView clears it. Every
 * callback checks that reference for null, so a response that arrives after detach is dropped.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model.GoodsDetailAddWordsPraiseOrBooingResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model.GoodsDetailAddWordsPraiseOrBooingService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.view.IGoodsDetailAddWordsPraiseOrBooingView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailAddWordsPraiseOrBooingPresenter implements IGoodsDetailAddWordsPraiseOrBooingPresenter {

    /**
     * Null when the no-argument constructor is used or after detachView; callbacks then update
     * nothing.
     */
    private IGoodsDetailAddWordsPraiseOrBooingView mIGoodsDetailAddWordsPraiseOrBooingView;

    public GoodsDetailAddWordsPraiseOrBooingPresenter() {
        super();
    }

    public GoodsDetailAddWordsPraiseOrBooingPresenter(IGoodsDetailAddWordsPraiseOrBooingView iGoodsDetailAddWordsPraiseOrBooingView) {
        super();
        mIGoodsDetailAddWordsPraiseOrBooingView = iGoodsDetailAddWordsPraiseOrBooingView;
    }

    @Override
    public void detachView() {
        if (mIGoodsDetailAddWordsPraiseOrBooingView != null) {
            mIGoodsDetailAddWordsPraiseOrBooingView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> methodAndParams) {
        // The caller's map is changed in place, and these keys replace any values the caller put
        // under the same names.
        methodAndParams.put("token", SharedPreferencesUtils
                .getToken(MyApplication.instance));
        methodAndParams.put("deviceId", SharedPreferencesUtils.getInstance(
                MyApplication.instance).getDeviceId());
        methodAndParams.put("deviceKey", SharedPreferencesUtils.getInstance(
                MyApplication.instance).getDeviceToken());
        methodAndParams.put("version", MyApplication.packageInfo().versionName);
        methodAndParams.put("jf",
                SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // onNetStart turns the loading indicator on, and either onNetFail or onNetSuccess turns it
        // off; failure gives the view no other signal.
        GoodsDetailAddWordsPraiseOrBooingService.getGoodsDetailAddWordsPraiseOrBooingService().getConfig(methodAndParams, new NetCallBack<GoodsDetailAddWordsPraiseOrBooingResponse>() {

            @Override
            public void onNetStart() {
                if (mIGoodsDetailAddWordsPraiseOrBooingView != null) {
                    mIGoodsDetailAddWordsPraiseOrBooingView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodsDetailAddWordsPraiseOrBooingResponse goodsDetailAddWordsPraiseOrBooingResponse) {
                if (mIGoodsDetailAddWordsPraiseOrBooingView != null) {
                    mIGoodsDetailAddWordsPraiseOrBooingView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodsDetailAddWordsPraiseOrBooingResponse goodsDetailAddWordsPraiseOrBooingResponse) {
                if (mIGoodsDetailAddWordsPraiseOrBooingView != null) {
                    // The indicator is hidden before the refresh, so the view redraws with loading
                    // already off.
                    mIGoodsDetailAddWordsPraiseOrBooingView.showOrHideLoading(false);
                    mIGoodsDetailAddWordsPraiseOrBooingView.refreshGoodsDetailAddWordsPraiseOrBooingView(goodsDetailAddWordsPraiseOrBooingResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> methodAndParams) {
        // Starting a load is the same request as loadConfig, with the same added parameters.
        loadConfig(methodAndParams);
    }

}
