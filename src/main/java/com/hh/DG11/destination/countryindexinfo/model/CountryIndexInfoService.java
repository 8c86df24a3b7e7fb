/*
 * Runs the three country-page requests asynchronously and reports each one through a NetCallBack:
 * onNetStart before the call is queued, then exactly one of onNetSuccess with the parsed bean or
 * onNetFail(null). Each method gets an unstarted Call from ApiCountryIndexInfo, enqueues it and
 * returns it so the caller can cancel. Cancelling makes Retrofit call onFailure, which also ends
 * in onNetFail(null). Failures never carry a cause or message.
 */
package com.hh.DG11.destination.countryindexinfo.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryIndexInfoService {
    private static volatile CountryIndexInfoService mCountryIndexInfoService;

    /**
     * Same double-checked pattern as ApiCountryIndexInfo; the instance holds no state.
     */
    public static CountryIndexInfoService getCountryIndexInfoService() {
        if (mCountryIndexInfoService == null) {
            synchronized (CountryIndexInfoService.class) {
                if (mCountryIndexInfoService == null)
                    mCountryIndexInfoService = new CountryIndexInfoService();
            }
        }
        return mCountryIndexInfoService;
    }

    public Call closeGuide(HashMap<String, Object> params, final NetCallBack<GuideBean> callBack) {
        // Called synchronously on the caller's thread before enqueue, so it always comes before
        // the result callback.
        callBack.onNetStart();
        Call<String> call = ApiCountryIndexInfo.getInstance().closeGuide(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors and cancellation both land here; the Throwable is dropped.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx, null or empty bodies count as failure; so does a body that fails to
                // parse.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String s = response.body();
                GuideBean bean;
                try {
                    bean = GuideBean.objectFromData(s);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                // A parsed envelope is passed on even when its success flag is false; checking
                // that flag is left to the callback.
                callBack.onNetSuccess(bean);

            }
        });
        return call;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<CountryIndexInfoResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiCountryIndexInfo.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same gate as closeGuide: a non-2xx status, a null body or an empty body becomes
                // a failure without any parsing.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String s = response.body();
                CountryIndexInfoResponse countryIndexInfoResponse;
                try {
                    countryIndexInfoResponse = CountryIndexInfoResponse.objectFromData(s);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(countryIndexInfoResponse);

            }
        });
        return call;
    }

    /**
     * Same flow as closeGuide, but it sends the guide fetch request and delivers the parsed
     * GuideBean.
     */
    public Call getGuide(HashMap<String, Object> params, final NetCallBack<GuideBean> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiCountryIndexInfo.getInstance().getGuide(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    callBack.onNetFail(null);
                    return;
                }
                String s = response.body();
                GuideBean guideBean;
                try {
                    guideBean = GuideBean.objectFromData(s);
                } catch (RuntimeException e) {
                    callBack.onNetFail(null);
                    return;
                }
                callBack.onNetSuccess(guideBean);

            }
        });
        return call;
    }

}
