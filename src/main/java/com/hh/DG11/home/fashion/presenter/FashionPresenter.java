/*
 * Adds session and device fields to the caller's request map, runs the request through
 * FashionService, and maps its three callbacks onto the view. Start shows loading and hides the
 * error view, failure hides loading and shows the error view, and success hides both before
 * passing the reply to refreshFashionView. Each callback checks the view first, so after
 * detachView a late reply changes nothing.
 */
package com.hh.DG11.home.fashion.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.fashion.model.FashionResponse;
import com.hh.DG11.home.fashion.model.FashionService;
import com.hh.DG11.home.fashion.view.IFashionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class FashionPresenter implements IFashionPresenter{
    private IFashionView mIFashionView;

    /**
     * With no view attached, requests still run, but every callback skips its work.
     */
    public FashionPresenter() {}

    public FashionPresenter(IFashionView iFashionView) {
        mIFashionView =iFashionView;
    }

    @Override
    public void detachView() {
        if (mIFashionView != null) {
            mIFashionView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> stringObjectHashMap) {
        loadConfig(stringObjectHashMap);
    }

    @Override
    public void loadConfig(HashMap<String, Object> stringObjectHashMap) {
        // Writes into the map the caller passed, so the caller's map gains these keys;
        // FashionActivity builds a new map for each request.
        stringObjectHashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        stringObjectHashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        stringObjectHashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        stringObjectHashMap.put("version", MyApplication.packageInfo().versionName);
        stringObjectHashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // The callbacks run later, on reply, so they read mIFashionView at that time rather than
        // when the request was made.
        FashionService.getFashionService().getConfig(stringObjectHashMap, new NetCallBack<FashionResponse>() {
            @Override
            public void onNetStart() {
                if (mIFashionView != null) {
                    mIFashionView.showOrHideLoading(true);
                    mIFashionView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(FashionResponse fashionResponse) {
                if (mIFashionView != null) {
                    mIFashionView.showOrHideLoading(false);
                    mIFashionView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(FashionResponse fashionResponse) {
                if (mIFashionView != null) {
                    mIFashionView.showOrHideLoading(false);
                    mIFashionView.showOrHideErrorView(false);
                    mIFashionView.refreshFashionView(fashionResponse);
                }
            }
        });
    }
}
