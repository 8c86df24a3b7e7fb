/*
 * Fetches one page of a country's brand-ad list for the view it holds and hands back the parsed
 * result. loadConfig adds session and device fields to the caller's map, turns the view's loading
 * state on and queues the request. Every callback path turns loading off again, and only a
 * successful, non-empty body that parses reaches refreshADMoreList. detachView clears the view so
 * that callbacks arriving after it leave the screen alone.
 */
package com.hh.DG11.destination;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.destination.countryindexinfo.model.DestinationBuyBean;
import com.hh.DG11.destination.countryindexinfo.view.IDestinationBuyListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DesinationADMorePresenter {

    /**
     * Null before the view-taking constructor is used or after detachView; each use below checks
     * it.
     */
    private IDestinationBuyListView mIDestinationBuyListView;

    public DesinationADMorePresenter(IDestinationBuyListView iDestinationBuyListView) {
        this.mIDestinationBuyListView = iDestinationBuyListView;
    }

    /**
     * Leaves the view null, so a request sent from this instance updates no screen.
     */
    public DesinationADMorePresenter() {
    }

    public void detachView() {
        if (mIDestinationBuyListView != null) {
            mIDestinationBuyListView = null;
        }
    }

    /**
     * 数据请求
     */
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so a map sent twice carries these keys once, overwritten
        // with the current values.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIDestinationBuyListView != null) {
            mIDestinationBuyListView.showOrHideLoading(true);
        }
        // The callback runs later, possibly after detachView, which is why each branch checks the
        // view field again.
        ApiGenerator.getApiService().destinationBuyList(params).
                enqueue(new Callback<String>() {

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (mIDestinationBuyListView != null) {
                            mIDestinationBuyListView.showOrHideLoading(false);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                            DestinationBuyBean destinationBuyBean;
                            try {
                                destinationBuyBean = new Gson().fromJson(response.body(), DestinationBuyBean.class);
                            } catch (RuntimeException e) {
                                if (mIDestinationBuyListView != null) {
                                    mIDestinationBuyListView.showOrHideLoading(false);
                                }
                                return;
                            }
                            if (mIDestinationBuyListView != null) {
                                mIDestinationBuyListView.showOrHideLoading(false);
                                mIDestinationBuyListView.refreshADMoreList(destinationBuyBean);
                            }
                        } else {
                            if (mIDestinationBuyListView != null) {
                                mIDestinationBuyListView.showOrHideLoading(false);
                            }
                        }
                    }
                });
    }
}
