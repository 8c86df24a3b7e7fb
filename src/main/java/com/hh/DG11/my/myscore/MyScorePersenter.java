/*
 * Sends two score requests through the API service created by ApiGenerator. Each request includes
 * a token, device id, device key, app version name and a jf value taken from
 * SharedPreferencesUtils and MyApplication. Each request turns on the view's loading state first.
 * A usable response is parsed from a string with Gson and handed to refreshMyScoreDetailView
 * before loading is hidden and the error view is cleared. A non-2xx status, an empty body, a parse
 * error or a network failure hides loading and shows the error view. The view comes from the
 * constructor and is cleared by detachView, and each callback checks it for null, so results
 * arriving after detaching go nowhere.
 */
package com.hh.DG11.my.myscore;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的积分处理事件
 */

public class MyScorePersenter {
    private IMyScoreView mIMyScoreView;

    /**
     * Requests still running are not cancelled; their results are only discarded through the null
     * checks.
     */
    public void detachView(){
        if (mIMyScoreView != null){
            mIMyScoreView = null;
        }
    }

    public MyScorePersenter() {
    }
    public MyScorePersenter(IMyScoreView iMyScoreView) {
        mIMyScoreView = iMyScoreView;
    }

    /**
     * 获取积分
     */
    public void loadConfig(){

        // Unlike loadDetailList, this builds its own map holding only the five shared fields.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Loading is shown before the request starts, and each callback path hides it again.
        if (mIMyScoreView != null){
            mIMyScoreView.showOrHideLoading(true);
        }
        // Responses arrive as raw strings and are parsed here with Gson; a body that is not
        // valid JSON is handled like a failed request.
        ApiGenerator.getApiService().scoreCenterRequest(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success needs an HTTP 2xx status and a body that is neither null nor empty; a
                // 2xx with an empty body goes to the error branch.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String responseBody = response.body();
                    if (mIMyScoreView != null){
                        Gson gson = new Gson();
                        MyScoreBean configBean;
                        try {
                            configBean = gson.fromJson(responseBody, MyScoreBean.class);
                        } catch (RuntimeException e) {
                            mIMyScoreView.showOrHideLoading(false);
                            mIMyScoreView.showOrHideErrorView(true);
                            return;
                        }
                        // Refresh runs before loading is hidden, so the view already holds the new
                        // data when it closes its loading state.
                        mIMyScoreView.refreshMyScoreDetailView(configBean);
                        mIMyScoreView.showOrHideLoading(false);
                        mIMyScoreView.showOrHideErrorView(false);
                    }
                }else {
                    if (mIMyScoreView != null){
                        mIMyScoreView.showOrHideLoading(false);
                        mIMyScoreView.showOrHideErrorView(true);
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMyScoreView != null){
                    mIMyScoreView.showOrHideLoading(false);
                    mIMyScoreView.showOrHideErrorView(true);
                }
            }
        });
    }

    /**
     * 获取积分详细列表
     * @param hashMap
     */
    public void loadDetailList(HashMap<String, Object> hashMap){
        // The caller's map is filled in place, and these keys overwrite any existing entries with
        // the same names. For example, the activity's map ends up holding pageSize and page plus
        // these five.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mIMyScoreView != null){
            mIMyScoreView.showOrHideLoading(true);
        }

        ApiGenerator.getApiService().scoreCenterDetailRequest(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String responseBody = response.body();
                    Gson gson = new Gson();
                    // Parsing happens before the view check; a malformed body is handled like a
                    // failed request.
                    MyScoreDetailBean configBean;
                    try {
                        configBean = gson.fromJson(responseBody, MyScoreDetailBean.class);
                    } catch (RuntimeException e) {
                        if (mIMyScoreView != null){
                            mIMyScoreView.showOrHideLoading(false);
                            mIMyScoreView.showOrHideErrorView(true);
                        }
                        return;
                    }
                    if (mIMyScoreView != null){
                        // The order is refresh, then hide loading, then clear error. The activity
                        // decides between finishRefresh and finishLoadMore when loading is hidden.
                        mIMyScoreView.refreshMyScoreDetailView(configBean);
                        mIMyScoreView.showOrHideLoading(false);
                        mIMyScoreView.showOrHideErrorView(false);
                    }
                }else {
                    if (mIMyScoreView != null){
                        // Loading is hidden before the error is reported, so the activity closes
                        // its refresh gesture and then steps a failed load-more page back.
                        mIMyScoreView.showOrHideLoading(false);
                        mIMyScoreView.showOrHideErrorView(true);
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and calls that could not run. The view sees the same two
                // calls as in an HTTP error.
                if (mIMyScoreView != null){
                    mIMyScoreView.showOrHideLoading(false);
                    mIMyScoreView.showOrHideErrorView(true);
                }
            }
        });
    }
}
