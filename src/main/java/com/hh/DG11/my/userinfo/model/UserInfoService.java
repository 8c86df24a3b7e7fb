/*
 * Turns the three ApiUserInfo calls into NetCallBack events. Each method calls onNetStart
 * synchronously, enqueues the call asynchronously and returns it so the caller can cancel it.
 * Later, one of two things follows: onNetSuccess with the parsed Gson object, or onNetFail with
 * null. Failures carry no reason: transport errors, a non-2xx status, an empty body and unparsable
 * JSON all look the same to the caller.
 */
package com.hh.DG11.my.userinfo.model;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoService {
    /**
     * volatile for the double-checked locking in getUserInfoService; the instance holds no state,
     * so sharing it between screens does not affect requests.
     */
    private static volatile UserInfoService mUserInfoService;

    public UserInfoService() {
    }

    public static UserInfoService getUserInfoService() {
        if (mUserInfoService == null) {
            synchronized (UserInfoService.class) {
                if (mUserInfoService == null) {
                    mUserInfoService = new UserInfoService();
                }
            }
        }
        return mUserInfoService;
    }

    public Call getConfig(HashMap<String, Object> data, final NetCallBack<UserInfoResponse> netCallBack) {
        // Called before the request is built and queued, so the start event always comes before
        // the outcome callback.
        netCallBack.onNetStart();

        Call<String> configFromServer = ApiUserInfo.getInstance().getConfigFromServer(data);
        configFromServer.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and cancellation; the callback receives null, not the
                // Throwable.
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A non-2xx status, a null body or an empty body all count as failure, and so does
                // a body that is not valid JSON.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    UserInfoResponse userInfoResponse;
                    try {
                        // Gson throws an unchecked exception on malformed JSON. Catching it here
                        // turns a bad body into onNetFail instead of a crash inside the callback,
                        // and the return stops onNetSuccess from also firing.
                        userInfoResponse = UserInfoResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    // The parsed object may still report success as false or have a null obj; this
                    // layer passes it through as is and leaves such checks to the caller.
                    netCallBack.onNetSuccess(userInfoResponse);
                } else {
                    netCallBack.onNetFail(null);
                }

            }
        });
        return configFromServer;
    }

    public Call getMyCenterConfig(HashMap<String, Object> data, final NetCallBack<NewMyCenterResponse> netCallBack) {
        netCallBack.onNetStart();
        Call<String> myCenterConfig = ApiUserInfo.getInstance().getMyCenterConfigFromServer(data);
        myCenterConfig.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same acceptance rule as getConfig: a 2xx status with a non-null, non-empty body,
                // followed by a parse that must not throw.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    NewMyCenterResponse newMyCenterResponse;
                    try {
                        newMyCenterResponse = NewMyCenterResponse.objectFromData(data);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(newMyCenterResponse);
                } else {
                    netCallBack.onNetFail(null);
                }

            }
        });

        return myCenterConfig;
    }

    public Call getVipCardConfig(HashMap<String, Object> data, final NetCallBack<MyVipCardBean> netCallBack) {
        netCallBack.onNetStart();
        Call<String> vipCardConfig = ApiUserInfo.getInstance().getVipCardConfigFromServer(data);
        vipCardConfig.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same rule again; a 2xx response whose body parses is delivered even when its
                // success field is false.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String data = response.body();
                    MyVipCardBean myVipCardBean;
                    try {
                        myVipCardBean = MyVipCardBean.objectFromData(data);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        return;
                    }
                    netCallBack.onNetSuccess(myVipCardBean);
                } else {
                    netCallBack.onNetFail(null);
                }

            }
        });

        return vipCardConfig;
    }
}
