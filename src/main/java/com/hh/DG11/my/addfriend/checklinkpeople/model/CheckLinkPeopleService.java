/*
 * Singleton that runs the linked-people check asynchronously and reports to a NetCallBack.
 * onNetStart fires synchronously before the request is built, then onNetSuccess receives the raw
 * body string or onNetFail receives null. The body is passed through unparsed.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.model;

import android.util.Log;

import com.hh.DG11.care.NetCallBack;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckLinkPeopleService {
    private static volatile CheckLinkPeopleService mCheckLinkPeopleService;

    public static CheckLinkPeopleService getCheckLinkPeopleService() {
        if (mCheckLinkPeopleService == null) {
            synchronized (CheckLinkPeopleService.class) {
                if (mCheckLinkPeopleService == null) {
                    mCheckLinkPeopleService = new CheckLinkPeopleService();
                }
            }
        }
        return mCheckLinkPeopleService;
    }

    /**
     * Returns the enqueued Call, which the caller can cancel.
     */
    public Call getConfig(HashMap<String, Object> map, final NetCallBack<String> callBack) {

        callBack.onNetStart();

        Call<String> loginRequestServiceResponseCall = ApiCheckLinkPeople.getInstance().getConfigFromServer(map);
        loginRequestServiceResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("A","A");
                // Only an HTTP 2xx with a non-null, non-empty body counts as success. An error
                // status or empty body takes the same null-payload failure path as a transport
                // error.
                if(response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")){
                    String loginServiceResponse =  response.body();

                    callBack.onNetSuccess(loginServiceResponse);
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
