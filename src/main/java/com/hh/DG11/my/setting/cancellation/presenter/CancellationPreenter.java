/*
 * Drives the account-cancellation screen. Each of three request methods builds a parameter map
 * with the shared session and device fields, shows the view's loading state and enqueues a
 * Retrofit call through ApiGenerator. On a successful, non-empty body it parses the reply into a
 * CancellationBean and hands it to the view callback that matches the request. Every outcome hides
 * the loading state while a view is attached, and detachView clears the view so later callbacks do
 * nothing. The class enforces no order between fetching the terms, sending the code and
 * cancelling.
 */
package com.hh.DG11.my.setting.cancellation.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.my.setting.cancellation.model.CancellationBean;
import com.hh.DG11.my.setting.cancellation.view.CancellationView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancellationPreenter {
    /**
     * The only state, set to null by detachView; every callback checks it before touching the UI.
     */
    private CancellationView mView;

    public CancellationPreenter(CancellationView view) {
        this.mView = view;
    }

    /**
     * 注销协议
     */
    public void closeAccountClause() {
        // The session and device values are read at call time, so a token stored after the
        // presenter was built is still sent; all three requests carry the same five keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // Loading is shown before enqueueing, and each branch of the callback below turns it off
        // again.
        if (mView != null) {
            mView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().closeAccountClause(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is handled like an HTTP error: only the loading state is cleared
                // and no result callback fires.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String repBody = response.body();
                    if (mView != null) {
                        // Loading is hidden before parsing, so a body that fails to parse still
                        // leaves the view idle, even though the catch below returns without a
                        // callback.
                        mView.showOrHideLoading(false);
                        CancellationBean cancellationBean;
                        try {
                            cancellationBean = CancellationBean.objectFromData(repBody);
                        } catch (RuntimeException e) {
                            return;
                        }
                        mView.closeAccountClauseBack(cancellationBean);
                    }
                } else {
                    if (mView != null) {
                        mView.showOrHideLoading(false);
                    }
                }
            }

            // Transport failures and cancellations arrive here; the Throwable is not inspected.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView != null) {
                    mView.showOrHideLoading(false);
                }
            }
        });
    }

    /**
     * 注销账户发送短信
     */
    public void closeAccountSendCode(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        // mobile is sent as given, with no format or null check here; optType is fixed to
        // "closeAccount" for this request.
        map.put("mobile", mobile);
        map.put("optType", "closeAccount");
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mView != null) {
            mView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().closeAccountSendCode(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String repBody = response.body();
                    if (mView != null) {
                        mView.showOrHideLoading(false);
                        CancellationBean cancellationBean;
                        try {
                            cancellationBean = CancellationBean.objectFromData(repBody);
                        } catch (RuntimeException e) {
                            return;
                        }
                        // The send-code reply has its own callback, so the view can tell it apart
                        // from the other two replies even though all three parse into
                        // CancellationBean.
                        mView.closeAccountSendCodeBack(cancellationBean);
                    }
                } else {
                    if (mView != null) {
                        mView.showOrHideLoading(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView != null) {
                    mView.showOrHideLoading(false);
                }
            }
        });
    }

    /**
     * 注销账户
     *
     * @param smsCode     验证码
     * @param closeType   注销账户类型
     * @param closeReason 注销账户原因
     */
    public void closeAccount(String smsCode, int closeType, String closeReason) {
        HashMap<String, Object> map = new HashMap<>();
        // smsCode and closeReason are passed through without checks, and closeType is boxed to an
        // Integer map value.
        map.put("smsCode", smsCode);
        map.put("closeType", closeType);
        map.put("closeReason", closeReason);
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        if (mView != null) {
            mView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().closeAccount(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String repBody = response.body();
                    if (mView != null) {
                        mView.showOrHideLoading(false);
                        CancellationBean cancellationBean;
                        try {
                            cancellationBean = CancellationBean.objectFromData(repBody);
                        } catch (RuntimeException e) {
                            return;
                        }
                        // The bean is handed on without inspecting its content, so the view
                        // decides what the server's answer means.
                        mView.closeAccountBack(cancellationBean);
                    }
                } else {
                    if (mView != null) {
                        mView.showOrHideLoading(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView != null) {
                    mView.showOrHideLoading(false);
                }
            }
        });
    }

    /**
     * In-flight calls are not cancelled; they finish, but their callbacks become no-ops once the
     * view is null.
     */
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
