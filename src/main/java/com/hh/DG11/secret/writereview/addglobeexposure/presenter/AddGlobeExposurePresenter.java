/*
 * Connects the exposure screen and the sensitive-word screen to three server calls: loading the
 * exposure config, editing topic details and looking up sensitive words. Each call first adds the
 * same session and device fields to the caller's map. It then shows loading and sends the request
 * asynchronously. On every outcome it hides loading and sets the error view. Each constructor
 * fills only one of the two view fields, so an instance reports to one view, and calls aimed at
 * the other view run with no UI updates. Every callback checks its view field again, because
 * detachView may clear it while a request is in flight.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.presenter;

import com.google.gson.Gson;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.care.ResponseBean.BaseResponseBean;
import com.hh.DG11.care.ResponseBean.FindSensitiveWordResponseBean;
import com.hh.DG11.secret.writereview.addglobeexposure.model.AddGlobeExposureResponse;
import com.hh.DG11.secret.writereview.addglobeexposure.model.AddGlobeExposureService;
import com.hh.DG11.secret.writereview.addglobeexposure.view.IAddGlobeExposureView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGlobeExposurePresenter implements IAddGlobeExposurePresenter {

    /**
     * Receives the results of loadConfig and editSend. It is null after detachView, or when the
     * sensitive-word constructor was used.
     */
    private IAddGlobeExposureView mIAddGlobeExposureView;
    /**
     * Receives the result of findSensitiveWord. Only the IFindSensitiveWordView constructor sets
     * it.
     */
    private IFindSensitiveWordView mIFindSensitiveWordView;

    public AddGlobeExposurePresenter(IAddGlobeExposureView iAddGlobeExposureView) {

        mIAddGlobeExposureView = iAddGlobeExposureView;
    }

    /**
     * Dropping the reference makes callbacks that arrive later skip the view, since each one tests
     * it for null first.
     */
    @Override
    public void detachView() {

        if (mIAddGlobeExposureView != null) {
            mIAddGlobeExposureView = null;
        }
    }

    /**
     * Delegates straight to loadConfig, so both entry points send the same request.
     */
    @Override
    public void loadStart(HashMap<String, Object> map) {

        loadConfig(map);
    }

    /**
     * Java picks the constructor from the static type of the argument, and this one leaves
     * mIAddGlobeExposureView null.
     */
    public AddGlobeExposurePresenter(IFindSensitiveWordView iFindSensitiveWordView) {

        mIFindSensitiveWordView = iFindSensitiveWordView;
    }

    /**
     * 编辑话题详情
     * @param map
     */
    public void editSend(HashMap<String, Object> map) {

        // Changes the caller's map in place, and these five keys overwrite any entries of the same
        // name the caller added. findSensitiveWord and loadConfig start with the same block.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // Loading is shown before the request is queued, and every callback path below hides it
        // again.
        if (mIAddGlobeExposureView != null) {
            mIAddGlobeExposureView.showOrHideLoading(true);
        }

        // Uses the shared ApiService directly instead of AddGlobeExposureService, so parsing and
        // view updates happen in this callback.
        ApiGenerator.getApiService().topicDetailEdit(map).enqueue(
                new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        if (mIAddGlobeExposureView != null) {
                            mIAddGlobeExposureView.showOrHideLoading(false);
                            // The error view is shown when the request fails.
                            mIAddGlobeExposureView.showOrHideErrorView(true);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {

                            String json = response.body();
                            Gson gson = new Gson();
                            // The body may be non-empty but not JSON; that is handled like a failed
                            // request. A null result would break the isSuccess call below.
                            BaseResponseBean responseBean;
                            try {
                                responseBean = gson.fromJson(json, BaseResponseBean.class);
                            } catch (RuntimeException e) {
                                if (mIAddGlobeExposureView != null) {
                                    mIAddGlobeExposureView.showOrHideLoading(false);
                                    mIAddGlobeExposureView.showOrHideErrorView(true);
                                }
                                return;
                            }

                            if (mIAddGlobeExposureView != null) {
                                mIAddGlobeExposureView.showOrHideLoading(false);
                                mIAddGlobeExposureView.showOrHideErrorView(false);
                                // The server's own success flag and message go to the view. The
                                // error view stays hidden even when that flag is false, because
                                // the HTTP request itself worked.
                                mIAddGlobeExposureView.backEditSend(responseBean.isSuccess(), responseBean.getMessage());
                            }
                        } else {
                            if (mIAddGlobeExposureView != null) {
                                mIAddGlobeExposureView.showOrHideLoading(false);
                                mIAddGlobeExposureView.showOrHideErrorView(true);
                            }
                        }
                    }
                });
    }

    /**
     * 找到敏感词汇
     */
    public void findSensitiveWord(HashMap<String, Object> map) {

        // Adds the same session fields as editSend, changing the caller's map in place.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // Only the sensitive-word view is updated here. On an instance built with
        // IAddGlobeExposureView, the request is still sent but nothing is shown.
        if (mIFindSensitiveWordView != null) {
            mIFindSensitiveWordView.showOrHideLoading(true);
        }

        ApiGenerator.getApiService().findSensitiveWord(map).enqueue(
                new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        if (mIFindSensitiveWordView != null) {
                            mIFindSensitiveWordView.showOrHideLoading(false);
                            mIFindSensitiveWordView.showOrHideErrorView(true);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // A null or empty body is handled the same as a transport failure, and so
                        // is a body that Gson cannot parse.
                        if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {

                            String json = response.body();
                            Gson gson = new Gson();
                            FindSensitiveWordResponseBean responseBean;
                            try {
                                responseBean = gson.fromJson(json, FindSensitiveWordResponseBean.class);
                            } catch (RuntimeException e) {
                                if (mIFindSensitiveWordView != null) {
                                    mIFindSensitiveWordView.showOrHideLoading(false);
                                    mIFindSensitiveWordView.showOrHideErrorView(true);
                                }
                                return;
                            }

                            if (mIFindSensitiveWordView != null) {
                                mIFindSensitiveWordView.showOrHideLoading(false);
                                mIFindSensitiveWordView.showOrHideErrorView(false);
                                // The whole parsed bean is passed on. The field is raw-typed, so
                                // the compiler does not check that the view's type parameter
                                // matches this bean.
                                mIFindSensitiveWordView.findSensitiveWord(responseBean);
                            }
                        } else {
                            if (mIFindSensitiveWordView != null) {
                                mIFindSensitiveWordView.showOrHideLoading(false);
                                mIFindSensitiveWordView.showOrHideErrorView(true);
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the other two requests, the loading state comes through NetCallBack from
     * AddGlobeExposureService. It calls onNetStart before queuing the request and onNetFail(null)
     * for every kind of failure.
     */
    @Override
    public void loadConfig(HashMap<String, Object> map) {

        // These are the same five keys as in editSend. They are added before getConfig so the
        // service sends them with the request.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey",
                SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AddGlobeExposureService.getHotAddGlobeExposureService()
                .getConfig(map, new NetCallBack<AddGlobeExposureResponse>() {
                    @Override
                    public void onNetStart() {

                        if (mIAddGlobeExposureView != null) {
                            mIAddGlobeExposureView.showOrHideLoading(true);
                        }
                    }

                    // The argument is always null when it comes from AddGlobeExposureService, so
                    // it is not read.
                    @Override
                    public void onNetFail(AddGlobeExposureResponse message) {

                        if (mIAddGlobeExposureView != null) {
                            // On failure loading is hidden and the error view is shown, which
                            // matches the flags used in editSend.
                            mIAddGlobeExposureView.showOrHideLoading(false);
                            mIAddGlobeExposureView.showOrHideErrorView(true);
                        }
                    }

                    @Override
                    public void onNetSuccess(AddGlobeExposureResponse message) {

                        // The parsed reply is passed on as it is. Its success flag is not checked
                        // here, so a reply with success false still refreshes the view.
                        if (mIAddGlobeExposureView != null) {
                            mIAddGlobeExposureView.showOrHideLoading(false);
                            mIAddGlobeExposureView.showOrHideErrorView(false);
                            mIAddGlobeExposureView.refreshAddGlobeExposureView(message);
                        }
                    }
                });
    }
}
