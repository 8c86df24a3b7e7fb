/*
 * Sends the read, add and edit requests for one record and reports each outcome to a
 * ReappearanceEditView. Each public method adds the same five session and device keys to the
 * caller's map, shows the loading state and enqueues the request. The callback then hides loading
 * and either shows the error view or parses the body with Gson and hands the bean to backget,
 * backAdd or backEdit. The only shared state is the view reference, which detachView clears so
 * that later replies do nothing. Calls can overlap, and their callbacks run in whatever order the
 * replies come in.
 */
package com.hh.DG11.my.reappearance.mvp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceDetailBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReappearanceEditPresenter {
    /**
     * Null after detachView; every use checks it first, so a request started before detaching ends
     * without touching any view.
     */
    private ReappearanceEditView mReappearanceView;

    public ReappearanceEditPresenter(ReappearanceEditView view) {
        mReappearanceView = view;
    }

    /**
     * After this, no callback reaches the view, not even the step that hides loading. Nothing can
     * attach another view, so a new view needs a new presenter.
     */
    public void detachView() {
        if (mReappearanceView != null) {
            mReappearanceView = null;
        }
    }

    public void getAppUserActivity(HashMap<String, Object> hashMap) {
        // These puts change the caller's map and replace any value it already had under the same
        // key: a map holding token=abc leaves here holding the stored token instead. A map reused
        // for a second call already holds all five keys.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mReappearanceView != null) {
            // Loading is shown before enqueueing, so every path in the callback below has to hide
            // it again.
            mReappearanceView.showOrHideLoading(true);
        }
        // enqueue returns at once; the reply comes later in the callback, and by then the view may
        // have been detached.
        ApiGenerator.getApiService().getAppUserActivity(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // I/O errors, cancellations and a body the converter can't turn into a String all
                // end here with the error view.
                if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Only an empty or null body counts as failure here. A non-2xx response that still
                // has a body is parsed as data, unlike in getList. Malformed JSON is handled like an
                // empty body.
                if (!TextUtils.isEmpty(response.body())) {
                    String response1 = response.body();
                    if (mReappearanceView != null) {
                        mReappearanceView.showOrHideLoading(false);
                        mReappearanceView.showOrHideErrorView(false);
                        ReappearanceDetailBean repairListDetail;
                        // Gson throws JsonSyntaxException, a RuntimeException, for malformed JSON
                        // or a wrong shape under obj. A body holding the JSON literal null parses
                        // to a null bean, which is passed on without a check.
                        try {
                            repairListDetail = new Gson().fromJson(response1, ReappearanceDetailBean.class);
                        } catch (RuntimeException e) {
                            mReappearanceView.showOrHideLoading(false);
                            mReappearanceView.showOrHideErrorView(true);
                            return;
                        }
                        // Reached only after a successful parse. The view gets the bean whatever
                        // its success flag says, so checking success is left to the view.
                        mReappearanceView.backget(repairListDetail);
                    }
                } else if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }
        });
    }

    /**
     * Same flow as getAppUserActivity, but it parses into ReappearanceAddEditBean and reports
     * through backAdd.
     */
    public void addInfo(HashMap<String, Object> hashMap) {
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mReappearanceView != null) {
            mReappearanceView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().addAppUserActivity(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // As in getAppUserActivity, the HTTP status isn't checked, so the bean's own
                // success field is the only sign that an add was refused.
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
                        mReappearanceView.backAdd(repairListDetail);
                    }
                } else if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }
        });
    }

    /**
     * Same flow as addInfo, including the shared reply type, but it calls the edit endpoint and
     * reports through backEdit. The view can tell an edit reply from an add reply only by which
     * method is called.
     */
    public void editInfo(HashMap<String, Object> hashMap) {
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mReappearanceView != null) {
            mReappearanceView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().editAppUserActivity(hashMap).enqueue(new Callback<String>() {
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
                        mReappearanceView.backEdit(repairListDetail);
                    }
                } else if (mReappearanceView != null) {
                    mReappearanceView.showOrHideLoading(false);
                    mReappearanceView.showOrHideErrorView(true);
                }
            }
        });
    }
}
