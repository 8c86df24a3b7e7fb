/*
 * Fetches exchange-rate config, an is-new-rate flag and banner data through the
 * ExchangeRateService singleton, and hands each successful result to the attached
 * IExchangeRateView. Every request method first writes the same five session and device fields
 * (token, deviceId, deviceKey, version, jf), read from SharedPreferencesUtils and MyApplication.
 * It then registers a NetCallBack whose success branch forwards the result to one view method. The
 * view reference is the only state: detachView clears it, and each success callback checks it for
 * null, so results that arrive after detach are dropped. The view is told only of successful
 * responses.
 */
package com.hh.DG11.home.exchangerate.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.home.exchangerate.model.ExchangeRateService;
import com.hh.DG11.home.exchangerate.model.IsNewRateBean;
import com.hh.DG11.home.exchangerate.model.RateBannerBean;
import com.hh.DG11.home.exchangerate.view.IExchangeRateView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ExchangeRatePresenter implements IExchangeRatePresenter {

    /**
     * Set in the constructor and nulled by detachView. Callbacks read it when a response arrives,
     * not when the request is made, so detaching before the response suppresses the update.
     */
    private IExchangeRateView mIExchangeRateView;

    public ExchangeRatePresenter(IExchangeRateView iExchangeRateView) {
        this.mIExchangeRateView = iExchangeRateView;
    }

    /**
     * Call when the view goes away; results of requests already in flight are then not passed on.
     */
    @Override
    public void detachView() {
        if (mIExchangeRateView != null) {
            mIExchangeRateView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {

    }

    @Override
    public void loadDetail() {

    }

    /**
     * Mutates the caller's map: the five common fields are written into it, overwriting any
     * same-named keys the caller set, and that same map is passed to the service. The caller
     * therefore sees the added entries afterwards.
     */
    public void getConfigFromServer(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Success goes to refreshExchangeRateView, the same view method getNewConfigFromServer
        // uses, so the view cannot tell which endpoint produced a response.
        ExchangeRateService.getExchangeRateService().getConfigFromServer(params, new NetCallBack<ExchangeRateResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(ExchangeRateResponse exchangeRateResponse) {

            }

            @Override
            public void onNetSuccess(ExchangeRateResponse exchangeRateResponse) {
                if (mIExchangeRateView != null) {
                    mIExchangeRateView.refreshExchangeRateView(exchangeRateResponse);
                }
            }
        });
    }
    /**
     * Same flow as getConfigFromServer, but calls the service's getNewConfigFromServer; it also
     * overwrites the caller's entries for the five common keys.
     */
    public void getNewConfigFromServer(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExchangeRateService.getExchangeRateService().getNewConfigFromServer(params, new NetCallBack<ExchangeRateResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(ExchangeRateResponse exchangeRateResponse) {

            }

            @Override
            public void onNetSuccess(ExchangeRateResponse exchangeRateResponse) {
                if (mIExchangeRateView != null) {
                    mIExchangeRateView.refreshExchangeRateView(exchangeRateResponse);
                }
            }
        });
    }

    /**
     * Builds a fresh map holding only the five common fields, so no caller-supplied parameters are
     * sent; the IsNewRateBean arrives through isNewRateBack.
     */
    public void isNewRate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExchangeRateService.getExchangeRateService().isNewRate(params, new NetCallBack<IsNewRateBean>() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(IsNewRateBean isNewRateBean) {

            }

            @Override
            public void onNetSuccess(IsNewRateBean isNewRateBean) {
                if (mIExchangeRateView != null) {
                    mIExchangeRateView.isNewRateBack(isNewRateBean);
                }
            }
        });
    }

    /**
     * Like isNewRate, sends only the common fields in a new map and passes the RateBannerBean to
     * loadBannerBack.
     */
    public void loadBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExchangeRateService.getExchangeRateService().loadRateBanner(params, new NetCallBack<RateBannerBean>() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(RateBannerBean exchangeRateResponse) {

            }

            @Override
            public void onNetSuccess(RateBannerBean exchangeRateResponse) {
                if (mIExchangeRateView != null) {
                    mIExchangeRateView.loadBannerBack(exchangeRateResponse);
                }
            }
        });
    }
}
