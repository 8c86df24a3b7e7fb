/*
 * Presenter for the show-home exchange-rate screen. loadConfig, also reached through loadStart,
 * adds the common session and device fields to the caller's map and sends it through
 * ExchangeRateShowHomeService. A successfully parsed ExchangeRateShowHomeResponse is then passed
 * to refreshExchangeRateShowHomeView. The only state is the view reference: detachView clears it
 * and the success callback checks it, so responses that arrive after detach are dropped.
 */
package com.hh.DG11.home.exchangerate.showhome.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.exchangerate.showhome.model.ExchangeRateShowHomeResponse;
import com.hh.DG11.home.exchangerate.showhome.model.ExchangeRateShowHomeService;
import com.hh.DG11.home.exchangerate.showhome.view.IExchangeRateShowHomeView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ExchangeRateShowHomePresenter implements IExchangeRateShowHomePresenter {

    private IExchangeRateShowHomeView mIExchangeRateShowHomeView;

    /**
     * With no view attached, loadConfig still sends the request but its result is never delivered.
     */
    public ExchangeRateShowHomePresenter() {
    }

    public ExchangeRateShowHomePresenter(IExchangeRateShowHomeView iExchangeRateShowHomeView) {
        this.mIExchangeRateShowHomeView = iExchangeRateShowHomeView;
    }

    @Override
    public void detachView() {
        if (mIExchangeRateShowHomeView != null) {
            mIExchangeRateShowHomeView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These writes overwrite any same-named keys in the caller's map. That map is then handed
        // to the service, so the caller sees the added entries.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExchangeRateShowHomeService.getExchangeRateShowHomeService().getConfig(params, new NetCallBack<ExchangeRateShowHomeResponse>() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(ExchangeRateShowHomeResponse exchangeRateResponse) {

            }

            @Override
            public void onNetSuccess(ExchangeRateShowHomeResponse exchangeRateShowHomeResponse) {
                // The null check covers both detach and the no-view constructor; only parsed
                // responses are forwarded, never failures.
                if (mIExchangeRateShowHomeView != null) {
                    mIExchangeRateShowHomeView.refreshExchangeRateShowHomeView(exchangeRateShowHomeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Alias for loadConfig, so both interface entry points trigger the same request.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }
}
