/*
 * Loads one page of calorie records for a type, optionally filtered by a search type and value,
 * and passes the parsed list to the attached view. It shows the view's loading indicator before
 * enqueueing the Retrofit call. Every outcome that reaches a still-attached view hides the
 * indicator, then reports the list, or null on failure. detachView stops later callbacks from
 * touching the view.
 */
package com.hh.DG11.my.vipCalorie.persenter;

import android.text.TextUtils;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.vipCalorie.VipCalorielistBean;
import com.hh.DG11.my.vipCalorie.view.IVipCalorieView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipCaloriePresenter {
    private IVipCalorieView mIVipCalorieView;

    public VipCaloriePresenter(IVipCalorieView view) {
        mIVipCalorieView = view;
    }

    public void detachView() {
        if (mIVipCalorieView != null) {
            mIVipCalorieView = null;
        }
    }

    //加载热量查询列表
    public void loadMyVipCalorie(String type, int page, String searchType, String searchId) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("type", type);
        hashMap.put("page", page);
        // Page size is fixed at 20; the caller moves through records by changing page.
        hashMap.put("pageSize", 20);

        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // The filter pair is sent only when searchType is non-empty; searchVal then takes searchId
        // as given, even if it is null or empty.
        if (!TextUtils.isEmpty(searchType)) {
            hashMap.put("searchType", searchType);
            hashMap.put("searchVal", searchId);
        }
        // Shown before enqueueing, so the indicator covers the whole request.
        if(mIVipCalorieView!=null)mIVipCalorieView.showOrHideLoading(true);
        ApiGenerator.getApiService().myCalorieListPage(hashMap)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a network failure the indicator is hidden and null reported, but only
                        // while the view is still attached.
                        if (mIVipCalorieView != null) {
                            mIVipCalorieView.showOrHideLoading(false);
                            mIVipCalorieView.vipCalorieBack(null);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                            String s = response.body();
                            if (mIVipCalorieView != null) {
                                // Hidden before parsing, so the indicator is already off when a
                                // parse failure reports null.
                                mIVipCalorieView.showOrHideLoading(false);
                                VipCalorielistBean vipCalorielistBean;
                                try {
                                    vipCalorielistBean = VipCalorielistBean.objectFromData(s);
                                } catch (RuntimeException e) {
                                    mIVipCalorieView.vipCalorieBack(null);
                                    return;
                                }
                                mIVipCalorieView.vipCalorieBack(vipCalorielistBean);
                            }
                        } else {
                            if (mIVipCalorieView != null) {
                                mIVipCalorieView.showOrHideLoading(false);
                                mIVipCalorieView.vipCalorieBack(null);
                            }
                        }
                    }
                });
    }
}
