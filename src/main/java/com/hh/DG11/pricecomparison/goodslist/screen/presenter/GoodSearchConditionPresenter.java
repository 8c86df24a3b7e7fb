/*
 * Requests the search-condition config for a goods list screen and passes the result to a view.
 * loadStart only delegates to loadConfig, which adds the token, device id, device key, app version
 * name and the stored "jf" value to the caller's map before calling the service. The callbacks
 * show loading on start, hide it on failure, and on success hide it and hand the response to the
 * view. All callbacks share the single view field, and detachView clears it so that callbacks
 * arriving later change nothing on screen.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionResponse;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionService;
import com.hh.DG11.pricecomparison.goodslist.screen.view.IGoodSearchConditionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodSearchConditionPresenter implements IGoodSearchConditionPresenter {
    /**
     * Null when the no-argument constructor is used or after detachView, and every callback checks
     * it before touching the view.
     */
    private IGoodSearchConditionView mIGoodSearchConditionView;

    @Override
    public void detachView() {
        if (mIGoodSearchConditionView != null) {
            mIGoodSearchConditionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

        // Writes into the caller's own map, so it gains these five keys and any existing entries
        // under the same names are replaced.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        String deviceId = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
        params.put("deviceId", deviceId);
        String deviceKey = SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken();
        params.put("deviceKey", deviceKey);
        String version = MyApplication.packageInfo().versionName;
        params.put("version", version);
        String appPath = SharedPreferencesUtils.getAppPath(MyApplication.instance);
        params.put("jf", appPath);
        GoodSearchConditionService.getGoodSearchConditionService().getConfig(params, new NetCallBack<GoodSearchConditionResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodSearchConditionView != null) {
                    mIGoodSearchConditionView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodSearchConditionResponse callBackBean) {
                // Failure only hides the loading indicator, so the view keeps whatever conditions
                // it showed before.
                if (mIGoodSearchConditionView != null) {
                    mIGoodSearchConditionView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodSearchConditionResponse callBackBean) {
                if (mIGoodSearchConditionView != null) {
                    mIGoodSearchConditionView.showOrHideLoading(false);
                    mIGoodSearchConditionView.refreshGoodSearchConditionView(callBackBean);
                }
            }

        });
    }

    /**
     * Empty, so calling it sends no request.
     */
    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    public GoodSearchConditionPresenter(IGoodSearchConditionView mIGoodSearchConditionView) {
        this.mIGoodSearchConditionView = mIGoodSearchConditionView;
    }

    /**
     * Leaves the view null, so requests still run but their callbacks update nothing.
     */
    public GoodSearchConditionPresenter() {
    }

}
