/*
 * Fetches the calorie detail and the calorie search list from the server and hands each parsed
 * result to the attached view. Both requests send the same session fields, read from shared
 * preferences, along with the app version. Each runs asynchronously through Retrofit and reports
 * back through its own view callback. Every failure path delivers null, whether a network error, a
 * non-success status, an empty body or a parse exception, so the view must treat null as no data.
 * After detachView, callbacks that arrive later are dropped because each one checks the view field
 * first.
 */
package com.hh.DG11.my.vipCalorie.persenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vipCalorie.VipCalorieBean;
import com.hh.DG11.my.vipCalorie.VipCalorieSearchBean;
import com.hh.DG11.my.vipCalorie.view.IVipCalorieDetailView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipCalorieDetailPresenter {
    /**
     * Set by the constructor and cleared by detachView; every callback reads it to decide whether
     * to report at all.
     */
    private IVipCalorieDetailView mIVipCalorieView;

    public VipCalorieDetailPresenter(IVipCalorieDetailView view) {
        mIVipCalorieView = view;
    }

    /**
     * Call when the view goes away; requests already enqueued keep running, and only their results
     * are dropped.
     */
    public void detachView() {
        if (mIVipCalorieView != null) {
            mIVipCalorieView = null;
        }
    }

    /**
     * 加载热量详情
     */
    public void loadCalorieDetail() {
        // Parameters shared with the search-list request: session token, device id and key, the
        // app version name and the jf value from SharedPreferencesUtils.getAppPath.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ApiGenerator.getApiService().myCalorieDetailPage(hashMap)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (mIVipCalorieView != null) {
                            mIVipCalorieView.vipCalorieDeatailBack(null);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A body counts only if the call succeeded and the body is a non-null,
                        // non-empty string; anything else falls to the else branch and reports
                        // null.
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                            String s = response.body();
                            if (mIVipCalorieView != null) {
                                VipCalorieBean vipCalorieBean;
                                // If objectFromData throws a RuntimeException, the catch reports
                                // null and returns, so the view is not called a second time with a
                                // result.
                                try {
                                    vipCalorieBean = VipCalorieBean.objectFromData(s);
                                } catch (RuntimeException e) {
                                    mIVipCalorieView.vipCalorieDeatailBack(null);
                                    return;
                                }
                                mIVipCalorieView.vipCalorieDeatailBack(vipCalorieBean);
                            }
                        } else {
                            if (mIVipCalorieView != null) {
                                mIVipCalorieView.vipCalorieDeatailBack(null);
                            }
                        }
                    }
                });
    }

    /**
     * 加载热量搜索列表数据
     */
    public void loadCalorieSearchList() {
        // Same parameters as the detail request; no paging or search fields are sent.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        ApiGenerator.getApiService().myCalorieSearchList(hashMap)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (mIVipCalorieView != null) {
                            mIVipCalorieView.loadCalorieSearchListBack(null);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Same success test and null-on-failure handling as the detail request,
                        // but it reports through loadCalorieSearchListBack instead.
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                            String s = response.body();
                            if (mIVipCalorieView != null) {
                                VipCalorieSearchBean vipCalorieSearchBean;
                                try {
                                    vipCalorieSearchBean = VipCalorieSearchBean.objectFromData(s);
                                } catch (RuntimeException e) {
                                    mIVipCalorieView.loadCalorieSearchListBack(null);
                                    return;
                                }
                                mIVipCalorieView.loadCalorieSearchListBack(vipCalorieSearchBean);
                            }
                        } else {
                            if (mIVipCalorieView != null) {
                                mIVipCalorieView.loadCalorieSearchListBack(null);
                            }
                        }
                    }
                });
    }
}
