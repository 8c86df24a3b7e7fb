/*
 * Drives two screens from one class: loadConfig sends the country list request through
 * CountryListService and reports to an ICountryListView, while search queues the search request
 * itself and reports to an ICountrySearchView. Which view is set depends on the constructor used.
 * Each callback checks its view for null, so a callback that arrives after the view is cleared, or
 * when no view was set, changes nothing on screen. Both methods add the same session and device
 * fields to the caller's map before sending.
 */
package com.hh.DG11.destination.countrylist.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.countrylist.model.ApiCountryList;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;
import com.hh.DG11.destination.countrylist.model.CountryListService;
import com.hh.DG11.destination.countrylist.model.CountrySearchResponse;
import com.hh.DG11.destination.countrylist.view.ICountryListView;
import com.hh.DG11.destination.countrylist.view.ICountrySearchView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryListPresenter implements ICountryListPresenter {
    private ICountryListView mICountryListView = null;
    private ICountrySearchView mICountrySearchView = null;

    public CountryListPresenter(ICountryListView iCountryListView) {
        mICountryListView = iCountryListView;
    }

    public CountryListPresenter(ICountrySearchView iCountrySearchView) {
        mICountrySearchView = iCountrySearchView;
    }

    /**
     * Sets neither view, so both methods still send requests but no callback reaches a screen.
     */
    public CountryListPresenter() {
    }

    /**
     * Clearing the list view makes later loadConfig callbacks, which may still be in flight, skip
     * all view calls.
     */
    @Override
    public void detachView() {
        if (mICountryListView != null) {
            mICountryListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // These puts modify the caller's map and overwrite any keys of the same name it already
        // held.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // CountryListService calls onNetStart before queuing and then either onNetFail or
        // onNetSuccess, so loading is shown once and hidden on each outcome.
        CountryListService.getCountryListService().getConfig(params, new NetCallBack<CountryListResponse>() {
            @Override
            public void onNetStart() {
                if (mICountryListView != null) {
                    mICountryListView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(CountryListResponse o) {
                if (mICountryListView != null) {
                    mICountryListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CountryListResponse countryListResponse) {
                if (mICountryListView != null) {
                    mICountryListView.showOrHideLoading(false);
                    mICountryListView.refreshCountryListView(countryListResponse);
                }
            }
        });
    }

    public void search(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Unlike loadConfig, this method shows loading itself, just before the call is queued.
        if (mICountrySearchView != null) {
            mICountrySearchView.showOrHideLoading(true);
        }
        ApiCountryList.getInstance().getConfigFromSearchServer(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status, a null body or an empty body ends the search with only the
                // loading indicator hidden.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    if (mICountrySearchView != null) {
                        mICountrySearchView.showOrHideLoading(false);
                    }
                    return;
                }
                String json = response.body();
                // The body is parsed only while a search view is attached; when the view is null,
                // the reply is dropped unparsed.
                if (mICountrySearchView != null) {
                    mICountrySearchView.showOrHideLoading(false);
                    CountrySearchResponse countrySearchResponse;
                    // If the JSON is malformed, loading has already been hidden, and the view gets
                    // no backSearch call.
                    try {
                        countrySearchResponse = new Gson().fromJson(json, CountrySearchResponse.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    mICountrySearchView.backSearch(countrySearchResponse);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mICountrySearchView != null) {
                    mICountrySearchView.showOrHideLoading(false);
                }
            }
        });
    }
}
