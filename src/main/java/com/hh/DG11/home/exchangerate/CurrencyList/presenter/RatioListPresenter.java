/*
 * Presenter for the currency ratio list: loadStart forwards to loadConfig, which adds login and
 * device fields to the caller's map and requests the config through RatioListService. The service
 * reports back through NetCallBack. Each callback toggles the view's loading indicator, and on
 * success it also hands the response to refreshRatioListView. All callbacks share the view
 * reference, which detachView clears, so each one checks it for null before use.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.exchangerate.CurrencyList.model.RatioListResponse;
import com.hh.DG11.home.exchangerate.CurrencyList.model.RatioListService;
import com.hh.DG11.home.exchangerate.CurrencyList.view.IRatioListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 描述：Presenter层【沟通业务层与主体层】
 * p = 调度者
 */

public class RatioListPresenter implements IRatioListPresenter{

    /**
     * Set only by the one-argument constructor and cleared by detachView; while it is null, the
     * network callbacks change nothing on screen.
     */
    private IRatioListView mIRatioListView;

    //无参构造
    public RatioListPresenter(){
    }


    public RatioListPresenter(IRatioListView mIRatioListView) {
        this.mIRatioListView = mIRatioListView;

    }

    @Override
    public void detachView() {
        if (mIRatioListView != null) {
            mIRatioListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {//加载配置文件
        // Writes into the caller's map, so the same map carries these fields afterwards; a null
        // map fails here.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        RatioListService.getRatioListService().getConfig(params, new NetCallBack<RatioListResponse>() {

            @Override
            public void onNetStart() {
                if (mIRatioListView != null){
                    mIRatioListView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(RatioListResponse RatioListResponse) {
                if (mIRatioListView != null){
                    mIRatioListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(RatioListResponse ratioListResponse) {
                if (mIRatioListView != null){
                    mIRatioListView.showOrHideLoading(false);//加载完成
                    mIRatioListView.refreshRatioListView(ratioListResponse);
                }
            }
        });
    }



    @Override
    public void loadStart(HashMap<String, Object> params) {
        // First load and config load are the same request here.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

}
