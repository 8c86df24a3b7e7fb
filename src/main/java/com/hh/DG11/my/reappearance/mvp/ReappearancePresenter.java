/*
 * Loads the list of records and deletes one, reporting to a ReappearanceView. Both methods add the
 * same five session and device keys to the caller's map, show loading and enqueue the request. In
 * the callback they hide loading, then either show the error view or deliver the Gson-parsed bean.
 * The held view is the only state; detachView clears it and every callback checks it, so replies
 * after detaching are dropped.
 */
package com.hh.DG11.my.reappearance.mvp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceListBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReappearancePresenter {

    /**
     * Null once detachView has run, and nothing sets it again.
     */
    private ReappearanceView mReappearanceView;

    public ReappearancePresenter(ReappearanceView view) {
        mReappearanceView = view;
    }

    public void detachView() {
        if (mReappearanceView != null) {
            mReappearanceView = null;
        }
    }

    public void getList(HashMap<String, Object> hashMap) {
        // Overwrites any caller value under these five keys and leaves them in the caller's map
        // afterwards, so a map reused for delete after getList already carries them.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mReappearanceView != null) {
            mReappearanceView.showOrHideLoading(true);
        }
        // Asynchronous: this returns before the reply comes. A delete started in the meantime may
        // finish first, so the view can get backDelete before backList.
        ApiGenerator.getApiService().getAppUserList(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // A non-2xx status goes to the error view even when it has a body, so an error
                // payload from the list request is never parsed.
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body())) {
                    String response1 = response.body();
                    if (mReappearanceView != null) {
                        mReappearanceView.showOrHideLoading(false);
                        mReappearanceView.showOrHideErrorView(false);
                        ReappearanceListBean repairListBean;
                        // Malformed JSON, or obj arriving as something other than an array, throws
                        // here and shows the error view instead of delivering a list.
                        try {
                            repairListBean = new Gson().fromJson(response1, ReappearanceListBean.class);
                        } catch (RuntimeException e) {
                            mReappearanceView.showOrHideLoading(false);
                            mReappearanceView.showOrHideErrorView(true);
                            return;
                        }
                        // The bean's obj may still be null when the key was missing, so backList
                        // has to handle a null list as well as an empty one.
                        mReappearanceView.backList(repairListBean);
                    }
                } else if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }
        });
    }

    /**
     * Same flow as getList, except that the HTTP status is not checked: any non-empty body, even
     * one sent with an error status, is parsed as ReappearanceAddEditBean and handed to
     * backDelete.
     */
    public void delete(HashMap<String, Object> hashMap) {
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mReappearanceView != null) {
            mReappearanceView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().deleteAppUserActivity(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!TextUtils.isEmpty(response.body())) {
                    String response1 = response.body();
                    if (mReappearanceView != null) {
                        mReappearanceView.showOrHideLoading(false);
                        mReappearanceView.showOrHideErrorView(false);
                        ReappearanceAddEditBean repairListDetail;
                        try {
                            repairListDetail = new Gson().fromJson(response1, ReappearanceAddEditBean.class);
                        } catch (RuntimeException e) {
                            mReappearanceView.showOrHideLoading(false);
                            mReappearanceView.showOrHideErrorView(true);
                            return;
                        }
                        // The view gets the reply bean without any check of its success field, and
                        // gets null when the body is the JSON literal null.
                        mReappearanceView.backDelete(repairListDetail);
                    }
                } else if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }
        });
    }
}
