/*
 * Runs the member's favourite list request asynchronously and turns every outcome into one
 * NetCallBack call. getConfig first reports start, then enqueues the Call from
 * ApiFavoriteGlobalListByMemberId and returns it, so the caller may cancel it. The response body
 * is parsed as GlobalListByThemeResponse.
 */
package com.hh.DG11.my.mysecret.favoritegloballistbymemberid.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteGlobalListByMemberIdService {
    private static volatile FavoriteGlobalListByMemberIdService mFavoriteGlobalListByMemberIdService;


    public static FavoriteGlobalListByMemberIdService getFavoriteGlobalListByMemberIdService() {
        if (mFavoriteGlobalListByMemberIdService == null) {
            synchronized (FavoriteGlobalListByMemberIdService.class) {
                if (mFavoriteGlobalListByMemberIdService == null) {
                    mFavoriteGlobalListByMemberIdService = new FavoriteGlobalListByMemberIdService();
                }
            }
        }
        return mFavoriteGlobalListByMemberIdService;
    }

    public Call getConfig(HashMap<String, Object> hashMap, final NetCallBack<GlobalListByThemeResponse> netCallBack) {
        // Called synchronously before the request is enqueued, so loading starts before any result
        // can arrive.
        netCallBack.onNetStart();
        Call<String> call = ApiFavoriteGlobalListByMemberId.getInstance().getConfigFromServer(hashMap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                netCallBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // A null response, a non-2xx status, or a null or empty body reports failure with
                // a null object; for example a 200 with body "" fails here without reaching the
                // parser.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    netCallBack.onNetFail(null);
                } else {
                    String json = response.body();
                    GlobalListByThemeResponse globalListByThemeResponse;
                    try {
                        globalListByThemeResponse = GlobalListByThemeResponse.objectFromData(json);
                    } catch (RuntimeException e) {
                        netCallBack.onNetFail(null);
                        // The return keeps a body that fails to parse from also reaching
                        // onNetSuccess.
                        return;
                    }
                    netCallBack.onNetSuccess(globalListByThemeResponse);
                }
            }
        });
        return call;
    }
}
