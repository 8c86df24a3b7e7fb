/*
 * Fetches malls filtered by caller-supplied parameters and reports the parsed MallsByarameterBean
 * to an IMallsByParameterPresenter callback. loadStart forwards to loadConfig, which adds the
 * token, device, version and jf fields to the map, shows loading, and enqueues a Retrofit call
 * whose body arrives as a raw string. The response handler hides loading and then either delivers
 * the parsed bean or shows the error view. detachView clears the callback, and after that
 * responses change nothing.
 */
package com.hh.DG11.home.presenter;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.destination.countryindexinfo.presenter.ICountryIndexInfoPresenter;
import com.hh.DG11.home.model.MallsByarameterBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallsByParameterPresenter implements ICountryIndexInfoPresenter {

    private IMallsByParameterPresenter mIMallsByParameterPresenter;

    public MallsByParameterPresenter(IMallsByParameterPresenter countryIndexInfoView) {
        mIMallsByParameterPresenter = countryIndexInfoView;
    }

    /**
     * With this constructor the callback stays null, so the request still runs but each result is
     * dropped.
     */
    public MallsByParameterPresenter() {
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIMallsByParameterPresenter != null) {
            mIMallsByParameterPresenter.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().getMallsByParameter(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A response is usable only when the HTTP call succeeded and the body is non-null
                // and non-empty, so an empty 200 body takes the error branch.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String result = response.body();
                    if (mIMallsByParameterPresenter != null) {
                        mIMallsByParameterPresenter.showOrHideLoading(false);
                        mIMallsByParameterPresenter.showOrHideErrorView(false);
                        MallsByarameterBean parameterBean;
                        // Gson throws a RuntimeException subtype on malformed JSON, in which case
                        // the error view is shown and backMalls is not called.
                        try {
                            parameterBean = new Gson().fromJson(result, MallsByarameterBean.class);
                        } catch (RuntimeException e) {
                            mIMallsByParameterPresenter.showOrHideErrorView(true);
                            return;
                        }
                        mIMallsByParameterPresenter.backMalls(parameterBean);
                    }
                } else {
                    if (mIMallsByParameterPresenter != null) {
                        mIMallsByParameterPresenter.showOrHideLoading(false);
                        mIMallsByParameterPresenter.showOrHideErrorView(true);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on transport failures such as no connection, where there is no HTTP
                // response at all.
                if (mIMallsByParameterPresenter != null) {
                    mIMallsByParameterPresenter.showOrHideLoading(false);
                    mIMallsByParameterPresenter.showOrHideErrorView(true);
                }
            }
        });
    }
    @Override
    public void detachView() {
        if (mIMallsByParameterPresenter != null) {
            mIMallsByParameterPresenter = null;
        }
    }
}
