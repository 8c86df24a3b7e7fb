/*
 * Runs the delete-collect request and maps the outcome onto a NetCallBack. onNetStart fires
 * synchronously, then the Call from ApiCancelCollect is enqueued. Each finished request ends in
 * exactly one of two calls: onNetSuccess with a parsed CancelCollectResponse, or onNetFail with
 * null.
 */
package com.hh.DG11.my.mysecret.canclecollect.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelCollectService {
    private static volatile CancelCollectService mCancelCollectService = null;

    public static CancelCollectService getCancelCollectService(){

        if(mCancelCollectService == null){
            synchronized(CancelCollectService.class){
                if(mCancelCollectService == null){
                    mCancelCollectService= new CancelCollectService();
                }
            }
        }

        return mCancelCollectService;
    }

    public retrofit2.Call getConfig(HashMap<String, Object> params, final NetCallBack<CancelCollectResponse> callBack){
        // Fires before the Call is even built, so loading can show before any network work starts.
        callBack.onNetStart();
        Call<String> callFeedBack = ApiCancelCollect.getInstance().getConfigFromServer(params);

        Callback<String> mCheckUpdateCallback = new Callback<String>(){
            @Override
            public void onFailure(Call<String> call, Throwable t){
                // Transport errors end here, and so does cancelling the returned Call.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call,Response<String> response){
                Log.d("A","A");
                //网络请求完毕后调用response.isSuccessful()来判断服务器是否响应成功，
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String aJsonString = response.body();
                    // A malformed body is reported through onNetFail.
                    CancelCollectResponse aResponse;
                    try {
                        aResponse = CancelCollectResponse.objectFromData(aJsonString);
                    } catch (RuntimeException e) {
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(aResponse);
                }else {
                    callBack.onNetFail(null);
                }
            }
        };
        // enqueue returns at once, and the callback runs when the request completes.
        callFeedBack.enqueue(mCheckUpdateCallback);
        // Returned so a caller can cancel it; CancelCollectPresenter ignores it.
        return callFeedBack;
    }

}
