/*
 * Presenter for the coupon screen that sends four coupon requests and reports each outcome to an
 * IMyCouponListView. Each request method builds the same five-entry parameter map from stored
 * session and device values. It then either passes the map to MyCouponListService with a
 * NetCallBack or enqueues a Retrofit call from ApiGenerator whose String body is parsed with Gson.
 * The only shared state is the view reference: every callback checks it for null, so after
 * detachView clears it, later responses change nothing. Each path hides the loading indicator
 * before it shows the error view or hands over the result.
 */
package com.hh.DG11.my.mycoupon.presenter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.care.ResponseBean.BaseResponseBean;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.my.mycoupon.model.MyCouponListService;
import com.hh.DG11.my.mycoupon.model.MyCouponStateResBean;
import com.hh.DG11.my.mycoupon.view.IMyCouponListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCouponListPresenter implements IMyCouponListPresenter {


    /**
     * Set only by the one-argument constructor and cleared by detachView; no method sets it again,
     * so a detached presenter stays detached.
     */
    private IMyCouponListView mIMyCouponListView;

    /**
     * With this constructor the view stays null and every request runs without any visible
     * callback.
     */
    public MyCouponListPresenter() {
    }

    public MyCouponListPresenter(IMyCouponListView mIMyCouponListView) {
        this.mIMyCouponListView = mIMyCouponListView;
    }


    /**
     * Loads the coupon list through MyCouponListService; unlike the other three methods, the
     * loading indicator is switched on in onNetStart rather than before the request is sent.
     */
    public void loadConfig() {

        // Values are read fresh on each call, so the current stored token is sent every time; all
        // four request methods build these same five keys, so a change to the parameter set must
        // be made in each.
        HashMap map = new HashMap();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        MyCouponListService.getMyCouponListService().getConfig(map, new NetCallBack<CouponListResponse>() {

            @Override
            public void onNetStart() {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(CouponListResponse CouponListResponse) {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(false);
                    mIMyCouponListView.showOrHideErrorView(true);
                }

            }

            @Override
            public void onNetSuccess(CouponListResponse couponListResponse) {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(false);
                    mIMyCouponListView.showOrHideErrorView(false);
                    mIMyCouponListView.refreshMyCouponListView(couponListResponse);
                }
            }
        });
    }

    /**
     * Asks the server to delete all coupons and passes the parsed BaseResponseBean to
     * backdeleteAllCouponState.
     */
    public void deleteAllMyCoupon() {

        HashMap map = new HashMap();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // Loading is shown before enqueue, so the indicator is up before any callback can hide it.
        if (mIMyCouponListView != null) {
            mIMyCouponListView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().deleteMyCouponListAllRequest(map).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(false);
                    mIMyCouponListView.showOrHideErrorView(true);
                }

            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Counts as success only when the HTTP status is 2xx and the body is non-null and
                // non-empty; for example, a 500 response or an empty 200 body both fall to the
                // else branch and show the error view.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    // Once the view has been detached, the body is not parsed at all.
                    if (mIMyCouponListView != null) {
                        Gson gson = new Gson();
                        BaseResponseBean bean;
                        // Gson throws a RuntimeException subclass on malformed JSON; catching it
                        // and returning keeps the success updates below from running without a
                        // bean.
                        try {
                            bean = gson.fromJson(body, BaseResponseBean.class);
                        } catch (RuntimeException e) {
                            mIMyCouponListView.showOrHideLoading(false);
                            mIMyCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        // Clearing the error view on success removes an error state left by an
                        // earlier failed request.
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(false);
                        mIMyCouponListView.backdeleteAllCouponState(bean);
                    }
                } else {
                    if (mIMyCouponListView != null) {
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(true);
                    }
                }
            }
        });

    }


    /**
     * Follows the same request pattern as deleteAllMyCoupon, with the parsed bean delivered to
     * backShowHide.
     */
    public void showOrHideCoupon() {

        HashMap map = new HashMap();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mIMyCouponListView != null) {
            mIMyCouponListView.showOrHideLoading(true);
        }
        // This service call takes an explicit base address as its first argument, ahead of the
        // parameter map.
        ApiGenerator.getApiService().myCouponListSHRequest("https://app.example", map).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(false);
                    mIMyCouponListView.showOrHideErrorView(true);
                }

            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Uses the same acceptance test as the delete request: a 2xx status with a
                // non-empty body.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    if (mIMyCouponListView != null) {
                        Gson gson = new Gson();
                        BaseResponseBean bean;
                        try {
                            bean = gson.fromJson(body, BaseResponseBean.class);
                        } catch (RuntimeException e) {
                            mIMyCouponListView.showOrHideLoading(false);
                            mIMyCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(false);
                        mIMyCouponListView.backShowHide(bean);
                    }
                } else {
                    if (mIMyCouponListView != null) {
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(true);
                    }
                }
            }
        });

    }


    /**
     * Fetches coupon state; the body is parsed into MyCouponStateResBean instead of
     * BaseResponseBean and delivered to backCouponState.
     */
    public void getState() {
        HashMap map = new HashMap();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        if (mIMyCouponListView != null) {
            mIMyCouponListView.showOrHideLoading(true);
        }
        ApiGenerator.getApiService().myCouponListStateRequest("https://app.example", map).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mIMyCouponListView != null) {
                    mIMyCouponListView.showOrHideLoading(false);
                    mIMyCouponListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String body = response.body();
                    if (mIMyCouponListView != null) {
                        Gson gson = new Gson();
                        MyCouponStateResBean bean;
                        try {
                            bean = gson.fromJson(body, MyCouponStateResBean.class);
                        } catch (RuntimeException e) {
                            mIMyCouponListView.showOrHideLoading(false);
                            mIMyCouponListView.showOrHideErrorView(true);
                            return;
                        }
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(false);
                        mIMyCouponListView.backCouponState(bean);
                    }
                } else {
                    if (mIMyCouponListView != null) {
                        mIMyCouponListView.showOrHideLoading(false);
                        mIMyCouponListView.showOrHideErrorView(true);
                    }
                }
            }
        });
    }


    /**
     * 解绑视图。
     */
    @Override
    public void detachView() {
        // Clearing the reference makes every pending and future callback skip its view updates;
        // the null check makes repeated calls harmless.
        if (mIMyCouponListView != null) {
            mIMyCouponListView = null;
        }
    }
}
