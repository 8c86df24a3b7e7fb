/*
 * Singleton that runs the member search asynchronously, parses the reply into an AttentionResponse
 * and reports to a NetCallBack. onNetStart fires synchronously before the request is built.
 * Afterwards onNetSuccess receives the parsed object, or onNetFail receives null for a transport
 * error, a non-2xx or empty body, or a body Gson cannot parse.
 */
package com.hh.DG11.my.addfriend.searchfriend.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFriendService {
    private static volatile SearchFriendService mSearchFriendService;

    public static SearchFriendService getSearchFriendService() {
        if (mSearchFriendService == null) {
            synchronized (SearchFriendService.class) {
                if (mSearchFriendService == null) {
                    mSearchFriendService = new SearchFriendService();
                }
            }
        }
        return mSearchFriendService;
    }

    /**
     * Returns the enqueued Call, which the caller can cancel; the raw type carries a Call<String>.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<AttentionResponse> callBack) {

        callBack.onNetStart();

        Call<String> loginRequestServiceResponseCall = ApiSearchFriend.getInstance().getConfigFromServer(map);
        loginRequestServiceResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // The equals check drops an empty body before parsing, since Gson returns null for
                // empty input rather than throwing.
                if(response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String string =  response.body();
                    // A non-empty body that is not valid JSON makes Gson throw here, on the
                    // callback thread, and it is reported as failure with a null payload.
                    AttentionResponse attentionResponse;
                    try {
                        attentionResponse = AttentionResponse.objectFromData(string);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    // Called outside the try, so an exception thrown by the listener is not turned
                    // into a second, failure callback.
                    callBack.onNetSuccess(attentionResponse);
                }else {
                    callBack.onNetFail(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callBack.onNetFail(null);
            }
        });

        return loginRequestServiceResponseCall;
    }
}
