/*
 * Fetches the mall grade list over Retrofit and reports to an IMallGradeView. getMallGrade adds
 * session and device values to the caller's parameters and turns on the loading state. The
 * asynchronous callback then turns loading off and either shows the error view or hands a parsed
 * MallGradeBean to backMallGrade. detachView drops the view reference, and every callback checks
 * that reference, so replies arriving after detaching change nothing on screen.
 */
package com.hh.DG11.home.mallGrade;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallGradePresenter {
    private IMallGradeView mIMallGradeView;

    public MallGradePresenter(IMallGradeView iActiveView) {
        mIMallGradeView =  iActiveView;
    }

    public void detachView() {
        if (mIMallGradeView != null) {
            mIMallGradeView = null;
        }
    }

    /**
     * Changes the map passed in: these five keys are added, and values the caller already put
     * under the same keys are overwritten.
     */
    public void getMallGrade(HashMap<String, Object> params) {
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mIMallGradeView != null){
            mIMallGradeView.showOrHideLoading(true);
            mIMallGradeView.showOrHideErrorView(false);
        }
        ApiGenerator.getApiService().mallGrade(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // An unsuccessful HTTP status, a missing body and an empty string all
                        // count as failure and show the error view.
                        if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                            if (mIMallGradeView != null) {
                                mIMallGradeView.showOrHideLoading(false);
                                mIMallGradeView.showOrHideErrorView(true);
                            }
                            return;
                        }
                        String json = response.body();
                        // Once the view is detached, the body is not parsed at all.
                        if (mIMallGradeView != null) {
                            mIMallGradeView.showOrHideLoading(false);
                            mIMallGradeView.showOrHideErrorView(false);
                            MallGradeBean bean;
                            // A body that does not fit the bean makes Gson throw a
                            // RuntimeException, which is turned into the error view instead of
                            // escaping the callback.
                            try {
                                bean = new Gson().fromJson(json, MallGradeBean.class);
                            } catch (RuntimeException e) {
                                mIMallGradeView.showOrHideLoading(false);
                                mIMallGradeView.showOrHideErrorView(true);
                                return;
                            }
                            mIMallGradeView.backMallGrade(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        if (mIMallGradeView != null){
                            mIMallGradeView.showOrHideLoading(false);
                            mIMallGradeView.showOrHideErrorView(true);
                        }
                    }
                });
    }
}
