/*
 * Runs the friend-entrust list request asynchronously through a NetCallBack. onNetStart fires
 * before the call is built; then one of onNetSuccess, with the parsed list reply, or onNetFail,
 * with null, follows. The single instance is created lazily with double-checked locking.
 */
package com.hh.DG11.my.goodscarlist.friendentrustlist.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendEntrustListService {
    private static volatile FriendEntrustListService mFriendEntrustListService = null;

    public static FriendEntrustListService getFriendEntrustListService() {
        if (mFriendEntrustListService == null) {
            synchronized (FriendEntrustListService.class) {
                if (mFriendEntrustListService == null) {
                    mFriendEntrustListService = new FriendEntrustListService();
                }
            }
        }
        return mFriendEntrustListService;
    }

    public Call getConfig(HashMap<String, Object> params, final NetCallBack<FriendEntrustListResponse> callBack) {
        callBack.onNetStart();
        Call<String> call = ApiFriendEntrustList.getInstance().getConfigFromServer(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A", "A");
                // Only a 2xx reply with a non-null, non-empty body is parsed; anything else, for
                // example a 404, reports onNetFail(null).
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String s = response.body();
                    FriendEntrustListResponse data;
                    try {
                        data = FriendEntrustListResponse.objectFromData(s);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(data);
                } else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport errors such as a timeout carry no reply, so the throwable is dropped
                // and null is passed.
                callBack.onNetFail(null);
            }
        });
        return call;
    }
}
