/*
 * Sends the delete-global request and converts the Retrofit result into NetCallBack events.
 * onNetStart runs synchronously, the Call from ApiDeleteGlobal is enqueued, and the reply becomes
 * onNetSuccess with a parsed DeleteGlobalResponse or onNetFail with null. Each finished request
 * produces exactly one of those two calls.
 */
package com.hh.DG11.my.mysecret.deleteglobal.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteGlobalService {
    private static volatile DeleteGlobalService mDeleteGlobalService = null;

    public static DeleteGlobalService getDeleteGlobalService(){

        if(mDeleteGlobalService == null){
            synchronized(DeleteGlobalService.class){
                if(mDeleteGlobalService == null){
                    mDeleteGlobalService= new DeleteGlobalService();
                }
            }
        }

        return mDeleteGlobalService;
    }

    public retrofit2.Call getConfig(HashMap<String, Object> params, final NetCallBack<DeleteGlobalResponse> callBack){
        // Called before the Call exists, so a listener sees the start before any network work.
        callBack.onNetStart();
        Call<String> callFeedBack = ApiDeleteGlobal.getInstance().getConfigFromServer(params);

        Callback<String> mCheckUpdateCallback = new Callback<String>(){
            @Override
            public void onFailure(Call<String> call, Throwable t){
                // Network errors and cancellation of the returned Call both end here with a null
                // argument.
                callBack.onNetFail(null);
            }

            @Override
            public void onResponse(Call<String> call,Response<String> response){
                Log.d("A","A");
                //网络请求完毕后调用response.isSuccessful()来判断服务器是否响应成功，
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String aJsonString = response.body();
                    DeleteGlobalResponse aResponse;
                    try {
                        aResponse = DeleteGlobalResponse.objectFromData(aJsonString);
                    } catch (RuntimeException e) {
                        // A malformed body is reported through onNetFail.
                        callBack.onNetFail(null);
                        return;
                    }
                    callBack.onNetSuccess(aResponse);
                }else {
                    callBack.onNetFail(null);
                }
            }
        };
        // Returns immediately, and the callback runs once the request completes.
        callFeedBack.enqueue(mCheckUpdateCallback);
        // Returned so the caller can cancel the request.
        return callFeedBack;
    }

}
