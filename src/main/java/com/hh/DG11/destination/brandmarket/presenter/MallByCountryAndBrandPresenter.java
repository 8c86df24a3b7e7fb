/*
 * Connects the brand-market screen to MallByCountryAndBrandService. loadStart passes the caller's
 * map to loadConfig, which adds the session and device fields and sends the request. The callbacks
 * toggle the view's loading indicator, and only a success hands the parsed reply to
 * refreshMallByCountryAndBrandView. A failure just hides the indicator. After detachView, or with
 * the no-argument constructor, the view is null and every callback does nothing.
 */
package com.hh.DG11.destination.brandmarket.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.brandmarket.model.MallByCountryAndBrandResponse;
import com.hh.DG11.destination.brandmarket.model.MallByCountryAndBrandService;
import com.hh.DG11.destination.brandmarket.view.IMallByCountryAndBrandView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 根据国家和品牌获取商城列表
 */
public class MallByCountryAndBrandPresenter implements IMallByCountryAndBrandPresenter {

    /**
     * A raw-typed view reference; it is null after detachView or when the no-argument constructor
     * is used.
     */
    private IMallByCountryAndBrandView mIMallByCountryAndBrandView;

    public MallByCountryAndBrandPresenter(IMallByCountryAndBrandView iMallByCountryAndBrandView) {
        this.mIMallByCountryAndBrandView = iMallByCountryAndBrandView;
    }

    public MallByCountryAndBrandPresenter() {
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // These keys are written into the caller's map, which mall() builds fresh for each
        // request, so nothing carries over between pages.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // onNetSuccess forwards the reply as it was parsed, null included, to the view.
        MallByCountryAndBrandService.getMallByCountryAndBrandService().getConfig(map, new NetCallBack<MallByCountryAndBrandResponse>() {
            private CustomProgressDialog dialog;


            @Override
            public void onNetStart() {
                if (mIMallByCountryAndBrandView != null) {
                    mIMallByCountryAndBrandView.showOrHideLoading(true);
                }
            }

            // The service always passes null here, and the view's refresh method is not called, so
            // the activity's step back of the page number only runs for replies that arrive with
            // success set to false.
            @Override
            public void onNetFail(MallByCountryAndBrandResponse response) {
                if (mIMallByCountryAndBrandView != null) {
                    mIMallByCountryAndBrandView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(MallByCountryAndBrandResponse response) {
                if (mIMallByCountryAndBrandView != null) {
                    mIMallByCountryAndBrandView.showOrHideLoading(false);
                    mIMallByCountryAndBrandView.refreshMallByCountryAndBrandView(response);
                }
            }
        });

    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIMallByCountryAndBrandView != null) {
            mIMallByCountryAndBrandView = null;
        }
    }

}
