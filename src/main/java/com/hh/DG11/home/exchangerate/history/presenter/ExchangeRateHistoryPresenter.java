/*
 * Connects the exchange-rate history screen to ExchangeRateHistoryService. The presenter holds the
 * view until detachView clears it. Every callback checks for null, so a reply that arrives after
 * detaching is dropped instead of touching a destroyed screen. Each request method adds session
 * and device fields from shared preferences to the caller's map and sends it. It shows the loader
 * on start and hides it on success or failure, and it hands the parsed reply to the view only on
 * success.
 */
package com.hh.DG11.home.exchangerate.history.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.exchangerate.history.model.ExchangeRateHistoryResponse;
import com.hh.DG11.home.exchangerate.history.model.ExchangeRateHistoryService;
import com.hh.DG11.home.exchangerate.history.view.IExchangeRateHistoryView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ExchangeRateHistoryPresenter implements IExchangeRateHistoryPresenter {
    /**
     * Held as a raw type, so refreshExchangeRateHistoryView accepts the response without a generic
     * type check; it becomes null after detachView.
     */
    private IExchangeRateHistoryView mIExchangeRateHistoryView;
    public ExchangeRateHistoryPresenter(IExchangeRateHistoryView iExchangeRateHistoryView) {
        this.mIExchangeRateHistoryView = iExchangeRateHistoryView;
    }
    @Override
    public void loadConfig(HashMap<String, Object> map) {
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {

    }
    @Override
    public void loadDetail() {

    }
    @Override
    public void detachView() {
        // Call this when the view is destroyed: clearing the reference turns any callbacks still
        // pending into no-ops.
        if (mIExchangeRateHistoryView != null) {
            mIExchangeRateHistoryView = null;
        }
    }

    /**
     * Changes the caller's map in place: the five common fields overwrite any keys of the same
     * name already in it, so callers supply only their request-specific parameters. token,
     * deviceId, deviceKey and jf come from SharedPreferencesUtils, and version comes from the
     * installed package's versionName.
     */
    public void getExchangeRateHistoryService(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The service calls onNetStart synchronously inside getConfig, so the loader appears
        // before this method returns.
        ExchangeRateHistoryService.getExchangeRateHistoryService().getConfig(map, new NetCallBack<ExchangeRateHistoryResponse>() {
            @Override
            public void onNetStart() {
                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ExchangeRateHistoryResponse o) {
                // On failure the view only hides its loader; the null argument is ignored and no
                // data is shown.
                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ExchangeRateHistoryResponse exchangeRateHistoryResponse) {

                // Hides the loader and then hands over the parsed reply. That reply may still
                // carry success false, because the service only checks the HTTP status and body,
                // not this flag.
                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(false);
                    mIExchangeRateHistoryView.refreshExchangeRateHistoryView(exchangeRateHistoryResponse);
                }
            }
        });
    }

    /**
     * Same field injection and callback handling as getExchangeRateHistoryService, but sent
     * through getNewConfig to the new history endpoint.
     */
    public void getNewExchangeRateHistoryService(HashMap<String, Object> map) {
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        ExchangeRateHistoryService.getExchangeRateHistoryService().getNewConfig(map, new NetCallBack<ExchangeRateHistoryResponse>() {
            @Override
            public void onNetStart() {
                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(ExchangeRateHistoryResponse o) {
                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(ExchangeRateHistoryResponse exchangeRateHistoryResponse) {

                if (mIExchangeRateHistoryView != null) {
                    mIExchangeRateHistoryView.showOrHideLoading(false);
                    mIExchangeRateHistoryView.refreshExchangeRateHistoryView(exchangeRateHistoryResponse);
                }
            }
        });
    }
}
