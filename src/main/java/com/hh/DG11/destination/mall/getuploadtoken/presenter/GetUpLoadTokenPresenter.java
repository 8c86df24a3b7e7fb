/*
 * Drives a view implementing IGetUpLoadTokenView through two server requests. loadConfig, reached
 * directly or through loadStart, adds session and device fields to the caller's map and hands it
 * to GetUpLoadTokenService. getRecordVideoTime builds its own map with the same fields and
 * enqueues a Retrofit call itself. Both paths hide the loading indicator, then either show the
 * error view or pass the parsed GetUpLoadTokenResponse to the view. The view reference is the only
 * shared state, and every callback checks it for null, so responses that arrive after detachView
 * never touch the view.
 */
package com.hh.DG11.destination.mall.getuploadtoken.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.getuploadtoken.model.ApiGetUpLoadToken;
import com.hh.DG11.destination.mall.getuploadtoken.model.GetUpLoadTokenResponse;
import com.hh.DG11.destination.mall.getuploadtoken.model.GetUpLoadTokenService;
import com.hh.DG11.destination.mall.getuploadtoken.view.IGetUpLoadTokenView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUpLoadTokenPresenter implements IGetUpLoadTokenPresenter {
    /**
     * Set in the constructor and cleared by detachView; the asynchronous callbacks below read it
     * later, so they must check it again.
     */
    private IGetUpLoadTokenView mIGetUpLoadTokenView;

    public GetUpLoadTokenPresenter(IGetUpLoadTokenView mIGetUpLoadTokenView){
        this.mIGetUpLoadTokenView = mIGetUpLoadTokenView;
    }

    @Override
    public void detachView() {
        if (mIGetUpLoadTokenView !=null){
            mIGetUpLoadTokenView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // A pure pass-through: the caller's map is changed in place by loadConfig.
        loadConfig(params);

    }

    @Override
    public void loadDetail() {

    }

    /**
     * Unlike loadConfig, this never calls showOrHideLoading(true) before sending, and a result
     * goes to getRecordVideoTimeBack rather than refreshGetUpLoadTokenView.
     */
    public void getRecordVideoTime(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version",MyApplication.packageInfo().versionName);
        map.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // enqueue returns at once and the callbacks run later, possibly after the view has been
        // detached, which is why each of them checks the field first.
        ApiGetUpLoadToken.getInstance().getRecordVideoTime(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An HTTP error status, a null body or an empty string all count as failure; a 200
                // response whose body is "" still ends on the error view.
                if (!response.isSuccessful()
                        || response.body() == null
                        || response.body().equals("")) {
                    if (mIGetUpLoadTokenView != null) {
                        mIGetUpLoadTokenView.showOrHideLoading(false);
                        mIGetUpLoadTokenView.showOrHideErrorView(true);
                    }
                } else {
                    String s = response.body();
                    if (mIGetUpLoadTokenView != null) {
                        mIGetUpLoadTokenView.showOrHideLoading(false);
                        mIGetUpLoadTokenView.showOrHideErrorView(false);
                        GetUpLoadTokenResponse getUpLoadTokenResponse;
                        try {
                            // Malformed JSON makes Gson throw a RuntimeException; catching it
                            // turns the error view back on, since it was hidden just above,
                            // instead of letting the exception escape the callback.
                            getUpLoadTokenResponse = GetUpLoadTokenResponse.objectFromData(s);
                        } catch (RuntimeException e) {
                            mIGetUpLoadTokenView.showOrHideErrorView(true);
                            return;
                        }
                        // Reached only when parsing succeeded.
                        mIGetUpLoadTokenView.getRecordVideoTimeBack(getUpLoadTokenResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Runs when the request could not complete at all, for example on a network error,
                // and leaves the view in the same state as a bad response.
                if (mIGetUpLoadTokenView != null) {
                    mIGetUpLoadTokenView.showOrHideLoading(false);
                    mIGetUpLoadTokenView.showOrHideErrorView(true);

                }
            }
        });
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // HashMap.put replaces existing keys, so any token, deviceId, deviceKey, version or jf
        // entry the caller put in is overwritten; params must be non-null and mutable.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version",MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));

        // The service decides success or failure; this only maps its events to view states, and
        // unlike GoodsRPageListPresenter its onNetStart does not hide an earlier error view.
        GetUpLoadTokenService.getGetUpLoadTokenService().getConfig(params, new NetCallBack<GetUpLoadTokenResponse>() {
            @Override
            public void onNetStart() {
                if (mIGetUpLoadTokenView != null) {
                    mIGetUpLoadTokenView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GetUpLoadTokenResponse HomeResponse) {
                if (mIGetUpLoadTokenView != null) {
                    mIGetUpLoadTokenView.showOrHideLoading(false);
                    mIGetUpLoadTokenView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GetUpLoadTokenResponse homeResponse) {
                if (mIGetUpLoadTokenView != null) {
                    mIGetUpLoadTokenView.showOrHideLoading(false);
                    mIGetUpLoadTokenView.showOrHideErrorView(false);
                    mIGetUpLoadTokenView.refreshGetUpLoadTokenView(homeResponse);
                }
            }
        });
    }
}
